// Stand-in for the Bukkit server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	private final Block block;
	private int exp;

	/**
	 * Bukkit's constructor takes the breaking player, not the exp.
	 */
	public BlockBreakEvent(Block block, int exp) {
		this.block = block;
		this.exp = exp;
	}

	public Block getBlock() {
		return block;
	}

	public int getExpToDrop() {
		return exp;
	}

	public void setExpToDrop(int exp) {
		this.exp = exp;
	}
}
