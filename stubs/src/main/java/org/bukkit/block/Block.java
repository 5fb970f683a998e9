// Stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
}
