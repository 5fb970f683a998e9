/*
 * Listens for entity deaths on a Bukkit server and replaces the experience each slain creature
 * drops with a per-type amount from MoreExpSettings, scaled by the shared ExperienceMultiplier.
 * Each event goes through one handler that reads the event's current drop, optionally logs it,
 * then walks a chain of type checks where the first match wins. Creatures matching no branch keep
 * whatever experience the event already carried.
 */
package me.sysanor.moreexp;

import org.bukkit.World;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Registered with Bukkit's event system; all tuning values are read from static MoreExpSettings
 * fields on each death, so changes there apply to the next event without re-registering.
 */
public class MoreExpListener implements Listener {

	/**
	 * Holds the entity of the most recent death, overwritten at the start of each handled event;
	 * it is instance state shared across calls rather than a local.
	 */
	private Entity mob;
	
	
	@EventHandler(priority= EventPriority.NORMAL)
	public void onEntityDeath(EntityDeathEvent entityDeath) 
	{
		// Skip deaths that would drop no experience when only player kills count
		if(MoreExpSettings.DropsOnlyFromPlayers) {
			// Reads the event's drop before any change here, so the test sees the value the event
			// arrived with, not a configured amount.
			if (entityDeath.getDroppedExp() == 0) {
				return;
			}
		}

		// Set only after the early return, so a skipped death leaves the field holding the
		// previous creature.
		mob = entityDeath.getEntity();

		//Get World of slain creature
		World mobworld = mob.getWorld();
		
		//must be in debug mode
		 if(MoreExpSettings.DebugFlag ) {
			 // Logs the runtime implementation class, which may differ from the Bukkit interface
			 // name matched below.
			 MoreExpSettings.log.info("Monster" + mob.getClass().getName() + " slain on world " + mobworld.getName());
		 }

		// Check which entity died and assign correspondingly
		if( mob instanceof Creeper) {
			// Example: with CreeperExp 5 and ExperienceMultiplier 3, the creeper drops 15
			// experience, replacing the original amount.
			entityDeath.setDroppedExp(MoreExpSettings.CreeperExp*MoreExpSettings.ExperienceMultiplier);
		} 
		else if (mob instanceof Blaze) {
			entityDeath.setDroppedExp(MoreExpSettings.BlazeExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Giant) {
			entityDeath.setDroppedExp(MoreExpSettings.GiantExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof EnderDragon) { 
			entityDeath.setDroppedExp(MoreExpSettings.EnderDragonExp*MoreExpSettings.ExperienceMultiplier);			
		}
		else if (mob instanceof Silverfish) {
			entityDeath.setDroppedExp(MoreExpSettings.SilverfishExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof MagmaCube) {
			// MagmaCube extends Slime in the Bukkit API, so this branch must stay above the Slime
			// test or magma cubes would get the slime amount.
			entityDeath.setDroppedExp(MoreExpSettings.MagmaCubeExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof MushroomCow) {
			// MushroomCow extends Cow, so it is checked before the Cow branch further down.
			entityDeath.setDroppedExp(MoreExpSettings.MushroomCowExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Slime) {
			entityDeath.setDroppedExp(MoreExpSettings.SlimeExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Squid) {
			entityDeath.setDroppedExp(MoreExpSettings.SquidExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Ocelot) {
			entityDeath.setDroppedExp(MoreExpSettings.OcelotExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof IronGolem) {
			entityDeath.setDroppedExp(MoreExpSettings.IronGolemExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Snowman) {
			entityDeath.setDroppedExp(MoreExpSettings.SnowmanExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof PigZombie) {
			// PigZombie extends Zombie, so moving this below the Zombie test would give zombie
			// pigmen the zombie value.
			entityDeath.setDroppedExp(MoreExpSettings.PigZombieExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Enderman) {
			entityDeath.setDroppedExp(MoreExpSettings.EnderExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Zombie) {
			entityDeath.setDroppedExp(MoreExpSettings.ZombieExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Skeleton) {
			entityDeath.setDroppedExp(MoreExpSettings.SkeletonExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof CaveSpider) {
			// CaveSpider extends Spider and must be tested first for the same reason.
			entityDeath.setDroppedExp(MoreExpSettings.CaveSpiderExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Spider) {
			entityDeath.setDroppedExp(MoreExpSettings.SpiderExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Pig) {
			entityDeath.setDroppedExp(MoreExpSettings.PigExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Cow) {
			entityDeath.setDroppedExp(MoreExpSettings.CowExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Sheep) {
			entityDeath.setDroppedExp(MoreExpSettings.SheepExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Chicken) {
			entityDeath.setDroppedExp(MoreExpSettings.ChickenExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Wolf) {
			entityDeath.setDroppedExp(MoreExpSettings.WolfExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Ghast) {
			entityDeath.setDroppedExp(MoreExpSettings.GhastExp*MoreExpSettings.ExperienceMultiplier);
		}
		else if (mob instanceof Villager) {
			// If no branch matches, setDroppedExp is never called and the event keeps its existing
			// experience drop unchanged.
			entityDeath.setDroppedExp(MoreExpSettings.VillagerExp*MoreExpSettings.ExperienceMultiplier);
		}
	}

}
