package me.sysanor.moreexp;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start: loads config.yml into MoreExpSettings and registers both listeners.
 */
public class MoreExp extends JavaPlugin {
	@Override
	public void onEnable() {
		saveDefaultConfig();
		MoreExpSettings.Load(getConfig());
		getServer().getPluginManager().registerEvents(new BlockListener(), this);
		getServer().getPluginManager().registerEvents(new MoreExpListener(), this);
	}
}
