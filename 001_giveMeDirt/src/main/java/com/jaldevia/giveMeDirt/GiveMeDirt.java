/*
 * Turns dirt and a few nearby materials into other items through player commands, and can add a
 * crafting recipe for grass. onEnable fills in any missing config keys, saves them, and registers
 * the recipe when grassRecipe is on. onCommand reads the same shared config object on each call to
 * decide which find rewards are allowed. dirt and grass hand out a random block. find uses up one
 * held dirt or grass block for a weighted random reward. cobble trades one held cobblestone for
 * ten dirt, and dirtify breaks one held sand, sandstone or gravel into dirt plus extras.
 */
package com.jaldevia.giveMeDirt;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The commands handled in onCommand are dirt, grass, find, cobble and dirtify, each matched by
 * name without regard to case.
 */
public class GiveMeDirt extends JavaPlugin{

	/**
	 * Set from getConfig when the plugin object is built, then shared by onEnable, which fills in
	 * the defaults, and by onCommand, which reads the reward toggles on every call.
	 */
	FileConfiguration config = getConfig();
	
	
	@Override
	public void onEnable() {
		
		// Each chanceToGet key gates one find reward. When a key is false, the matching roll still
		// uses up the held block but gives the empty-roll penalty instead of the item.
		config.addDefault("chanceToGetSeeds", true);
        config.addDefault("chanceToGetFlint", true); 
        config.addDefault("chanceToGetSticks", true); 
        config.addDefault("chanceToGetSaplings", true); 
        config.addDefault("chanceToGetDiamonds", true);
        config.addDefault("chanceToGetLeaves", true); 
       
        // Gates only the recipe below, and it is read only in onEnable, so a change takes effect
        // on the next enable.
        config.addDefault("grassRecipe", true);
        // copyDefaults makes the defaults part of the config, so saveConfig writes any missing
        // keys to the file while keeping values that are already set.
        config.options().copyDefaults(true);
        saveConfig();	
        
        if (config.getBoolean("grassRecipe", true)) {
        	
		// One craft turns a top row of three seeds over two rows of dirt, six dirt in all, into
		// six grass blocks.
		ItemStack grass = new ItemStack(Material.GRASS, 6);
        ShapedRecipe grassCraft = new ShapedRecipe(grass);
        grassCraft.shape(
        "SSS",
        "DDD",
        "DDD");
        grassCraft.setIngredient('S' , Material.SEEDS);
        grassCraft.setIngredient('D' , Material.DIRT);
        getServer().addRecipe(grassCraft);
		
		}

	}

	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Every path returns true, so Bukkit never prints the command's usage text. Each branch casts
	 * the sender to HumanEntity or LivingEntity, so any other sender is refused first. Rewards go
	 * through addItem, whose leftovers are not used here, so anything that doesn't fit in the
	 * inventory is not given.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Console and command-block senders stop here with a message, before any of the casts
		// below.
		if (!(sender instanceof HumanEntity))
		{
			sender.sendMessage("Only players can use this command");
			return true;
		}
		
		// Compared with the command's own name rather than the label that was typed.
		if (cmd.getName().equalsIgnoreCase("dirt")) 
				{
			
				Random rand = new Random();
				// nextInt(10) gives 0 to 9, so the roll runs 1 to 10. Only a 1 gives grass, a 1 in
				// 10 chance; the other 9 in 10 give one dirt.
				int dirt = rand.nextInt(10) + 1;

				if (dirt == 1)
				{
					ItemStack items = new ItemStack(Material.GRASS);
				((HumanEntity) sender).getInventory().addItem(items);
				return true;
				}
				else
				{
					ItemStack items = new ItemStack (Material.DIRT);
					((HumanEntity) sender).getInventory().addItem(items);
					return true;	
				}
			
				}
		
		if (cmd.getName().equalsIgnoreCase("grass"))
		{
		Random rand = new Random();
		// Same 1-to-10 roll as dirt: a 1 gives seeds and 2 to 10 give one grass block.
		int grass = rand.nextInt(10) + 1;
		
		if (grass == 1)
		{
			ItemStack seeds = new ItemStack(Material.SEEDS);
			((HumanEntity) sender).getInventory().addItem(seeds);
			return true;
		}
		
		else 
		
		{
			ItemStack grass1 = new ItemStack(Material.GRASS);
			((HumanEntity) sender).getInventory().addItem(grass1);
			return true;
		}
			
		}
		
		// Unlike dirt and grass, find needs dirt or grass in the main hand and removes one of it
		// before rewarding. With anything else held it does nothing and falls through to the final
		// return.
		if (cmd.getName().equalsIgnoreCase("find"))
		{
			
			Random rand = new Random();
			// The roll runs 1 to 13, and each table below maps its numbers to a reward, so every
			// chance is a count out of 13.
			int find = rand.nextInt(13) + 1;
			
			
			// Dirt table: seeds 2/13, flint 3/13, sticks 2/13, saplings 2/13, diamond 1/13, and
			// nothing for the three leftover rolls 11 to 13.
			if (((HumanEntity) sender).getInventory().getItemInMainHand().getType() == Material.DIRT)
			{
				ItemStack seeds = new ItemStack(Material.SEEDS);
				ItemStack flint = new ItemStack(Material.FLINT);
				ItemStack sapling = new ItemStack(Material.SAPLING);
				ItemStack stick = new ItemStack(Material.STICK);
				ItemStack diamond = new ItemStack(Material.DIAMOND);
				
				// Each reward tests its toggle twice, first true and then false. One of the two
				// always returns, so control never falls into the next table entry.
				if (find == 1 || find == 10)
				{
					if (config.getBoolean("chanceToGetSeeds", true)){
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(seeds);
				return true;
					}
					
					// A disabled reward still costs the held block and applies the empty-roll
					// penalty: blindness for 60 ticks (3 seconds) at amplifier 1 and slowness for
					// 60 ticks at amplifier 10.
					if (config.getBoolean("chanceToGetSeeds", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				// Flint has the largest share here at three numbers, and it is the one reward that
				// only the dirt table gives.
				if (find == 3 || find == 9 || find == 4)
				{
					if (config.getBoolean("chanceToGetFlint", true)){
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					((HumanEntity) sender).getInventory().addItem(flint);
					return true;
					}
					
					if (config.getBoolean("chanceToGetFlint", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
					
				}
				
				if (find == 5 || find == 8)
				{
					if (config.getBoolean("chanceToGetSticks", true)){
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					((HumanEntity) sender).getInventory().addItem(stick);
					return true;
					}
					if (config.getBoolean("chanceToGetSticks", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				
				if (find == 6 || find == 7)
				{
					if (config.getBoolean("chanceToGetSaplings", true)){
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					((HumanEntity) sender).getInventory().addItem(sapling);
					return true;
					}
					if (config.getBoolean("chanceToGetSaplings", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				// The else below pairs only with this find == 2 test. Every earlier branch has
				// returned by now, so it runs just for rolls 11, 12 and 13.
				if (find == 2){
					if (config.getBoolean("chanceToGetDiamonds", true)){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(diamond);
						return true;
					}
					if (config.getBoolean("chanceToGetDiamonds", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				else 
				
				{
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					// Example: a roll of 12 matches no entry, so the player loses one dirt, gets
					// this message and gets the 3-second blindness and slowness.
					sender.sendMessage("There was nothing in your dirt");
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
					return true;
				}
					
			}
			
			// Reached only when the held item is not dirt, because the dirt table always returns.
			// Grass table: seeds 3/13, leaves 3/13, sticks 2/13, saplings 2/13, diamonds 2/13, and
			// only roll 13 finds nothing.
			if (((HumanEntity) sender).getInventory().getItemInMainHand().getType() == Material.GRASS)
			{
				ItemStack seeds = new ItemStack(Material.SEEDS);
				ItemStack leaves = new ItemStack(Material.LEAVES);
				ItemStack sapling = new ItemStack(Material.SAPLING);
				ItemStack stick = new ItemStack(Material.STICK);
				ItemStack diamond = new ItemStack (Material.DIAMOND);
				
				// Roll 2, which is the diamond in the dirt table, gives seeds here.
				if (find == 1 || find == 10 || find == 2)
				{
					if (config.getBoolean("chanceToGetSeeds", true)){
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(seeds);
				return true;}
					
					if (config.getBoolean("chanceToGetSeeds", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				// Leaves take the numbers that give flint in the dirt table and are gated by their
				// own key, chanceToGetLeaves.
				if (find == 3 || find == 9 || find == 4)
				{
					if (config.getBoolean("chanceToGetLeaves", true)){
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					((HumanEntity) sender).getInventory().addItem(leaves);
					return true;}
					
					if (config.getBoolean("chanceToGetLeaves", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
					
				}
				
				if (find == 5 || find == 8)
				{
					if (config.getBoolean("chanceToGetSticks", true)){
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					((HumanEntity) sender).getInventory().addItem(stick);
					return true;}
					
					if (config.getBoolean("chanceToGetSticks", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				
				if (find == 6 || find == 7)
				{
					if (config.getBoolean("chanceToGetSaplings", true)){
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					((HumanEntity) sender).getInventory().addItem(sapling);
					return true;
					}
					if (config.getBoolean("chanceToGetSaplings", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				// As in the dirt table, the else pairs only with this test, so it handles roll 13
				// alone.
				if (find == 11 || find == 12){
					
					if (config.getBoolean("chanceToGetDiamonds", true)){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(diamond);
						return true;
					}
					if (config.getBoolean("chanceToGetDiamonds", true) == false){
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				}
				
				else
				
				{
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					// Same penalty as the dirt table, with the message naming grass instead of
					// dirt.
					sender.sendMessage("There was nothing in your grass");
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
					return true;
				}
			}
			
		}
		
		else
		
		if (cmd.getName().equalsIgnoreCase("cobble"))
		{
			// A single addItem call delivers all ten dirt in exchange for one cobblestone.
			ItemStack dirt = new ItemStack(Material.DIRT, 10);
						
			if (((HumanEntity) sender).getInventory().getItemInMainHand().getType() == Material.COBBLESTONE)
			{
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				return true;
			}
					
			else
			{
			// Holding anything but cobblestone uses up nothing and sends no message.
			return true;
			}
			
		}
	
		else 
		
				
		if (cmd.getName().equalsIgnoreCase("dirtify"))
		{
			// All three sand outputs are built before the hand check. The sandstone and gravel
			// branches use only this dirt stack and build their own extras inline.
			ItemStack dirt = new ItemStack(Material.DIRT);
			ItemStack hardsand = new ItemStack(Material.SANDSTONE);
			// Two SULPHUR items whose display name is changed to a bold blue Dirty Sand; the
			// material type stays SULPHUR.
			ItemStack dirtysand = new ItemStack(Material.SULPHUR, 2);
			ItemMeta dirtysandMeta = dirtysand.getItemMeta();
			dirtysandMeta.setDisplayName(ChatColor.BLUE + "" + ChatColor.BOLD + "Dirty Sand");
			// Writes the renamed meta onto the stack so the name shows on the item given in the
			// sand branch.
			dirtysand.setItemMeta(dirtysandMeta);
			
			
			// The held item is tested with getItemInHand, but one item is taken through
			// getItemInMainHand. Sand gives dirt, sandstone and Dirty Sand. Sandstone gives dirt,
			// gravel and two stone, plus levitation and blindness at amplifier 2 for 100 ticks.
			// Gravel gives dirt and sets the player on fire for 100 ticks.
			if (((HumanEntity) sender).getInventory().getItemInHand().getType() == Material.SAND)
			{
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				((HumanEntity) sender).getInventory().addItem(hardsand);
				((HumanEntity) sender).getInventory().addItem(dirtysand);
					
			}
			
			else
			
			if (((HumanEntity) sender).getInventory().getItemInHand().getType() == Material.SANDSTONE)
			{
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				((HumanEntity) sender).getInventory().addItem(new ItemStack(Material.GRAVEL));
				((HumanEntity) sender).getInventory().addItem(new ItemStack(Material.STONE, 2));
				((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 2));
				((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 2));
				
				}
			
			else
			
			if (((HumanEntity) sender).getInventory().getItemInHand().getType() == Material.GRAVEL)
			{
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				((HumanEntity) sender).setFireTicks(100);
				// Only the gravel branch messages the player on success; the sand and sandstone
				// trades happen silently.
				sender.sendMessage(ChatColor.RED + "That burned");				
			}
			
			else
			{
				// Nothing is used up when the held item matches none of the three materials.
				sender.sendMessage(ChatColor.RED + "You have to have sand, sandstone, or gravel in your hands!");
			}
				
		}

		// Reached after any dirtify branch, after find with something other than dirt or grass
		// held, and for any command name not matched above.
		return true;
	}

}
