/*
 * Sets the experience dropped when a block is broken. While MoreExpSettings.DisableOreFlag is set,
 * every break drops zero experience, whatever the block. Otherwise the block's material name is
 * logged and compared with seven ore names, and a match replaces the drop with what ComputeXP
 * returns for that ore's base and random settings.
 */
package me.sysanor.moreexp;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockListener implements Listener{
    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        
        // The flag is checked before the material, so it zeroes the drop for non-ore blocks too.
        if (MoreExpSettings.DisableOreFlag) {
            event.setExpToDrop(0);
        } else {
            MoreExpSettings.OutputLog(block.getType().toString());
            // Matching is by the material's name string, ignoring case. A block matching none of
            // the seven names keeps the drop it already had.
            if (block.getType().toString().equalsIgnoreCase("DIAMOND_ORE")) {
                event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.DiamondOreExp, MoreExpSettings.DiamondOreExpRand));
            } else if (block.getType().toString().equalsIgnoreCase("EMERALD_ORE")){
                event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.EmeraldOreExp, MoreExpSettings.EmeraldOreExpRand));
            } else if (block.getType().toString().equalsIgnoreCase("COAL_ORE")){
                event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.CoalOreExp, MoreExpSettings.CoalOreExpRand));
            } else if (block.getType().toString().equalsIgnoreCase("IRON_ORE")){
                event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.IronOreExp, MoreExpSettings.IronOreExpRand));
            } else if (block.getType().toString().equalsIgnoreCase("GOLD_ORE")){
                event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.GoldOreExp, MoreExpSettings.GoldOreExpRand));
            } else if (block.getType().toString().equalsIgnoreCase("REDSTONE_ORE")){
                event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.RedstoneOreExp, MoreExpSettings.RedstoneOreExpRand));
            } else if (block.getType().toString().equalsIgnoreCase("LAPIS_ORE")){
                event.setExpToDrop(MoreExpSettings.ComputeXP(MoreExpSettings.LapisOreExp, MoreExpSettings.LapisOreExpRand));
            }
        }
    }
}
