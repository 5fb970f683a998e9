package me.sysanor.moreexp;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Blocks that are not one of the seven listed ores keep the XP the server already assigned,
 * because the event is left untouched for them.
 */
public class BlockListener implements Listener {
	/**
	 * At NORMAL priority, listeners at HIGH, HIGHEST or MONITOR run later and can still overwrite
	 * the XP value set here.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	//When a block is broken, set the XP it drops
	public void onBlockBreak(BlockBreakEvent event) {
		//Get the block in question
		Block block = event.getBlock();
		//If the flag to disable XP is true, set the xp to drop to 0 on break event
		if(MoreExpSettings.DisableOreFlag == true){
			// This zeroes XP for every broken block, not just the listed ores, and it skips the
			// log line.
			event.setExpToDrop(0);
		}else{
			//Log the type of block broken
			MoreExpSettings.OutputLog(block.getType().toString());
			
			//Is it a diamond ore block?
			if(block.getType() == Material.DIAMOND_ORE){
				//If so, compute the XP and set event.
				event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.DiamondOreExp, MoreExpSettings.DiamondOreExpRand));
				// Each block has one type, so at most one branch matches, and returning early only
				// skips the remaining checks.
				return;
			}
			
			//Is it an Emerald ore block?
			if(block.getType() == Material.EMERALD_ORE){
				//If so, compute the XP and set event.
				event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.EmeraldOreExp, MoreExpSettings.EmeraldOreExpRand));
				return;
			}
			
			//Is it a coal ore block?
			if(block.getType() == Material.COAL_ORE){
				//If so, compute the XP and set event.
				event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.CoalOreExp, MoreExpSettings.CoalOreExpRand));
				return;
			}
			
			//Is it an iron ore block?
			if(block.getType() == Material.IRON_ORE){
				//If so, compute the XP and set event.
				event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.IronOreExp, MoreExpSettings.IronOreExpRand));
				return;
			}
			
			//Is it a gold ore block?
			if(block.getType() == Material.GOLD_ORE){
				//If so, compute the XP and set event.
				event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.GoldOreExp, MoreExpSettings.GoldOreExpRand));
				return;
			}
			
			//Is it a redstone ore block?
			if(block.getType() == Material.REDSTONE_ORE){
				//If so, compute the XP and set event.
				event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.RedstoneOreExp, MoreExpSettings.RedstoneOreExpRand));
				return;
			}
			
			//Is it a lapis ore block?
			if(block.getType() == Material.LAPIS_ORE){
				//If so, compute the XP and set event.
				event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.LapisOreExp, MoreExpSettings.LapisOreExpRand));
				return;
			}
			
		}
	}
}
