/*
 * Sets the experience dropped when an entity dies to a per-type amount read from static fields of
 * MoreExpSettings. Bukkit calls onEntityDeath for each death event. The method can first skip
 * deaths that already drop no experience, then walks an instanceof chain and writes the first
 * matching configured value into the event. Entities that match none of the listed types keep
 * whatever experience the event already carried.
 */
package me.sysanor.moreexp;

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
 * Holds no configuration of its own: every amount is looked up from MoreExpSettings at the moment
 * of each death, so changed setting values apply from the next event on.
 */
public class MoreExpListener implements Listener {

	/**
	 * Holds the last entity handled; it is overwritten on each call that passes the zero check and
	 * read only inside onEntityDeath, so it carries no meaning between events.
	 */
	private Entity mob;

	/**
	 * At NORMAL priority, handlers registered at HIGH, HIGHEST or MONITOR run afterwards and see
	 * the replaced amount, while LOWEST and LOW handlers see the original value that the zero
	 * check inspects.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityDeath(EntityDeathEvent event) {
		// Deaths that drop no exp are left alone when only player kills should count
		if (MoreExpSettings.DropsOnlyFromPlayers && event.getDroppedExp() == 0)
			return;

		// For example, a magma cube matches MagmaCube before it can reach the Slime branch and
		// drops MagmaCubeExp, while a plain slime falls through to SlimeExp. A type absent from
		// the chain, such as a player, leaves the dropped amount untouched.
		mob = event.getEntity();

		// Subtypes (MagmaCube, MushroomCow, PigZombie, CaveSpider) are checked before their parent types
		if (mob instanceof Creeper)
			event.setDroppedExp(MoreExpSettings.CreeperExp);
		else if (mob instanceof Giant)
			event.setDroppedExp(MoreExpSettings.GiantExp);
		else if (mob instanceof EnderDragon)
			event.setDroppedExp(MoreExpSettings.EnderDragonExp);
		else if (mob instanceof Silverfish)
			event.setDroppedExp(MoreExpSettings.SilverfishExp);
		else if (mob instanceof MagmaCube)
			event.setDroppedExp(MoreExpSettings.MagmaCubeExp);
		else if (mob instanceof MushroomCow)
			event.setDroppedExp(MoreExpSettings.MushroomCowExp);
		else if (mob instanceof Slime)
			event.setDroppedExp(MoreExpSettings.SlimeExp);
		else if (mob instanceof Squid)
			event.setDroppedExp(MoreExpSettings.SquidExp);
		else if (mob instanceof Ocelot)
			event.setDroppedExp(MoreExpSettings.OcelotExp);
		else if (mob instanceof IronGolem)
			event.setDroppedExp(MoreExpSettings.IronGolemExp);
		else if (mob instanceof Snowman)
			event.setDroppedExp(MoreExpSettings.SnowmanExp);
		else if (mob instanceof PigZombie)
			event.setDroppedExp(MoreExpSettings.PigZombieExp);
		else if (mob instanceof Enderman)
			event.setDroppedExp(MoreExpSettings.EnderExp);
		else if (mob instanceof Zombie)
			event.setDroppedExp(MoreExpSettings.ZombieExp);
		else if (mob instanceof Skeleton)
			event.setDroppedExp(MoreExpSettings.SkeletonExp);
		else if (mob instanceof CaveSpider)
			event.setDroppedExp(MoreExpSettings.CaveSpiderExp);
		else if (mob instanceof Spider)
			event.setDroppedExp(MoreExpSettings.SpiderExp);
		else if (mob instanceof Pig)
			event.setDroppedExp(MoreExpSettings.PigExp);
		else if (mob instanceof Cow)
			event.setDroppedExp(MoreExpSettings.CowExp);
		else if (mob instanceof Sheep)
			event.setDroppedExp(MoreExpSettings.SheepExp);
		else if (mob instanceof Chicken)
			event.setDroppedExp(MoreExpSettings.ChickenExp);
		else if (mob instanceof Wolf)
			event.setDroppedExp(MoreExpSettings.WolfExp);
		else if (mob instanceof Ghast)
			event.setDroppedExp(MoreExpSettings.GhastExp);
		else if (mob instanceof Villager)
			event.setDroppedExp(MoreExpSettings.VillagerExp);
	}
}
