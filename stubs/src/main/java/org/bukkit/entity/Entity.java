// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.World;

public interface Entity {
	World getWorld();
}
