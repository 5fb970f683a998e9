// Stand-in for the Bukkit server API: the block types the plug-in tests, and STONE as a block that is no ore.
package org.bukkit;

public enum Material {
	DIAMOND_ORE, EMERALD_ORE, COAL_ORE, IRON_ORE, GOLD_ORE, REDSTONE_ORE, LAPIS_ORE, STONE
}
