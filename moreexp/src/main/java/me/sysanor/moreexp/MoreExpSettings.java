package me.sysanor.moreexp;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * The values of config.yml, each under the name of its key, read by the listeners.
 */
public class MoreExpSettings {
	public static Logger log = Logger.getLogger("MoreExp");
	private static Random random = new Random();

	public static boolean DropsOnlyFromPlayers, DebugFlag, DisableOreFlag;
	public static int ExperienceMultiplier;

	public static int BlazeExp, CaveSpiderExp, ChickenExp, CowExp, CreeperExp, EnderDragonExp, EnderExp, GhastExp,
			GiantExp, IronGolemExp, MagmaCubeExp, MushroomCowExp, OcelotExp, PigExp, PigZombieExp, SheepExp,
			SilverfishExp, SkeletonExp, SlimeExp, SnowmanExp, SpiderExp, SquidExp, VillagerExp, WolfExp, ZombieExp;

	public static int DiamondOreExp, DiamondOreExpRand, EmeraldOreExp, EmeraldOreExpRand, CoalOreExp, CoalOreExpRand,
			IronOreExp, IronOreExpRand, GoldOreExp, GoldOreExpRand, RedstoneOreExp, RedstoneOreExpRand, LapisOreExp,
			LapisOreExpRand;

	//Fill every int and boolean field from the config key of the same name
	public static void Load(FileConfiguration config) {
		try {
			for (Field field : MoreExpSettings.class.getFields()) {
				if (field.getType() == int.class) {
					field.setInt(null, config.getInt(field.getName()));
				} else if (field.getType() == boolean.class) {
					field.setBoolean(null, config.getBoolean(field.getName()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	//Log the line only in debug mode
	public static void OutputLog(String line) {
		if (DebugFlag) {
			log.info(line);
		}
	}

	//exp plus a random whole number from 0 to rand, both included
	public static int ComputeXP(int exp, int rand) {
		return exp + random.nextInt(rand + 1);
	}
}
