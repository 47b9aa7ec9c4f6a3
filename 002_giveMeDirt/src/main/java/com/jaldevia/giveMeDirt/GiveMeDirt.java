package com.jaldevia.giveMeDirt;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class GiveMeDirt extends JavaPlugin{
	public void onEnable(){
		
	}
	
	public void onDisable(){
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("dirt")){
			// Only entities with an inventory can receive items
			if(!(sender instanceof HumanEntity)){
				// Returning true marks the command as handled, so a console sender gets neither an
				// item nor the usage text.
				return true;
			}
			Random rand = new Random();
			// 1 in 10 chance of grass instead of dirt
			int dirt = rand.nextInt(10)+1;
			if(dirt == 1){
				// A stack built from a material alone holds one item.
				ItemStack items = new ItemStack(Material.GRASS);
				((HumanEntity)sender).getInventory().addItem(items);
				return true;
			}
			ItemStack items = new ItemStack(Material.DIRT);
			((HumanEntity)sender).getInventory().addItem(items);
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("grass")){
			// Only entities with an inventory can receive items
			if(!(sender instanceof HumanEntity)){
				return true;
			}
			Random rand = new Random();
			// 1 in 10 chance of seeds instead of grass
			int grass = rand.nextInt(10)+1;
			if(grass == 1){
				ItemStack seeds = new ItemStack(Material.SEEDS);
				((HumanEntity)sender).getInventory().addItem(seeds);
				return true;
			}
			ItemStack grass1 = new ItemStack(Material.GRASS);
			((HumanEntity)sender).getInventory().addItem(grass1);
			return true;
		}
		// Returning false makes Bukkit print the command's usage text, which happens only for
		// commands other than dirt and grass.
		return false;
	}
}
