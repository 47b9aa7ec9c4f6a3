/*
 * Adds dirt and grass crafting recipes, turns a grass block into dirt when a player interacts with
 * it holding shears, and answers the dirt, grass, cobble, find and dirtify commands, which trade
 * held items for other items. onEnable runs first: it writes the config defaults to disk,
 * registers this same object as the event listener, and adds each recipe only when its config
 * switch is on. Every feature reads a boolean switch from the shared configuration, and every one
 * of those reads falls back to true when the key is absent. Nothing is kept between calls; dirt,
 * grass and find roll a fresh Random each time and edit the sender's inventory directly.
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
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GiveMeDirt extends JavaPlugin implements Listener {
	/**
	 * Fetched once when the plugin object is built. onEnable and onCommand read their switches
	 * through this reference, while playerInteract calls getConfig() again.
	 */
	FileConfiguration config = getConfig();

	public void onEnable() {
		// With copyDefaults on, saveConfig writes default values along with any already set in the
		// file, so this must come before the save.
		config.options().copyDefaults(true);
		saveConfig();
		// Registering this instance is what lets the @EventHandler method playerInteract receive
		// interact events.
		getServer().getPluginManager().registerEvents(this, this);
		if (config.getBoolean("grassRecipe", true)) {
			ItemStack result = new ItemStack(Material.GRASS, 3);
			ShapedRecipe grassCraft = new ShapedRecipe(result);
			// The top row takes three seeds and the two rows beneath take six dirt, so one craft
			// yields three grass.
			grassCraft.shape("SSS", "DDD", "DDD");
			grassCraft.setIngredient('S', Material.SEEDS);
			grassCraft.setIngredient('D', Material.DIRT);
			getServer().addRecipe(grassCraft);
		}
		if (config.getBoolean("dirtRecipe", true)) {
			ItemStack result = new ItemStack(Material.DIRT);
			// Shapeless, so one grass and one shears placed anywhere in the grid make one dirt.
			ShapelessRecipe dirtCraft = new ShapelessRecipe(result);
			dirtCraft.addIngredient(Material.GRASS);
			dirtCraft.addIngredient(Material.SHEARS);
			getServer().addRecipe(dirtCraft);
		}
	}
	public void onDisable() {

	}
	@EventHandler
	public void playerInteract(PlayerInteractEvent event) {
		// The checks run in a fixed order: the switch must be on, a block must have been clicked,
		// it must be grass, and the item used must be shears. A click on air gives a null block
		// and an empty hand gives a null item, so each null test must come before the call that
		// reads its type.
		if (getConfig().getBoolean("grassShearable", true)) {
			if (event.getClickedBlock() != null) {
				if (event.getClickedBlock().getType() == Material.GRASS) {
					if (event.getItem() != null) {
						if (event.getItem().getType() == Material.SHEARS) {
							event.getClickedBlock().setType(Material.DIRT);
							ItemStack shearsItemStack = event.getItem();
							// Durability here counts damage taken, so adding one spends one use.
							// For example, a damage of one below the maximum reaches the maximum,
							// and the test below then empties the hand.
							shearsItemStack.setDurability((short) (shearsItemStack.getDurability() + 1));
							// Worn-out shears are removed from the hand
							if (shearsItemStack.getDurability() >= Material.SHEARS.getMaxDurability()) {
								shearsItemStack = null;
							}
							// The edited stack, or null, is written back to whichever hand fired
							// the event, so shears in the off hand are updated there and the main
							// hand is left untouched.
							if (event.getHand() == EquipmentSlot.HAND) {
								event.getPlayer().getInventory().setItemInMainHand(shearsItemStack);
							}
							if (event.getHand() == EquipmentSlot.OFF_HAND) {
								event.getPlayer().getInventory().setItemInOffHand(shearsItemStack);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Every branch casts the sender to HumanEntity or LivingEntity, so the commands need a player
	 * sender and refuse any other. Returning true everywhere stops Bukkit from printing the usage
	 * text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// HumanEntity extends LivingEntity in Bukkit, so passing this test also makes the
		// LivingEntity casts further down valid.
		if (!(sender instanceof HumanEntity)) {
			sender.sendMessage("Only players can use this command");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("dirt")) {
			// nextInt(10) returns 0 to 9, so dirt ranges from 1 to 10 and only 1 gives grass: a
			// one-in-ten chance, otherwise one dirt.
			Random rand = new Random();
			int dirt =rand.nextInt(10) + 1;
			if (dirt == 1) {
				ItemStack items = new ItemStack(Material.GRASS);
				((HumanEntity) sender).getInventory().addItem(items);
				return true;
			} else {
				ItemStack items = new ItemStack(Material.DIRT);
				((HumanEntity) sender).getInventory().addItem(items);
				return true;
			}
		} else if (cmd.getName().equalsIgnoreCase("grass")) {
			Random rand = new Random();
			// Same one-in-ten roll as the dirt command: 1 gives seeds, and 2 through 10 give one
			// grass.
			int grass =rand.nextInt(10) + 1;
			if (grass == 1) {
				ItemStack items = new ItemStack(Material.SEEDS);
				((HumanEntity) sender).getInventory().addItem(items);
				return true;
			} else {
				ItemStack items = new ItemStack(Material.GRASS);
				((HumanEntity) sender).getInventory().addItem(items);
				return true;
			}
		} else if (cmd.getName().equalsIgnoreCase("cobble")) {
			// Trades one cobblestone from the main hand for ten dirt. With anything else held,
			// nothing changes and no message is sent.
			ItemStack dirt = new ItemStack(Material.DIRT, 10);
			if (((HumanEntity) sender).getInventory().getItemInMainHand().getType() == Material.COBBLESTONE) {
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				return true;
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("find")) {
			Random rand = new Random();
			// Rolls 1 to 13, shared by both held-item branches below. Each branch maps the
			// thirteen values onto drops, and every outcome, hit or miss, uses up one of the held
			// item.
			int find = rand.nextInt(13) + 1;
			// Only the main hand is checked, so dirt or grass held in the off hand does nothing.
			if (((HumanEntity) sender).getInventory().getItemInMainHand().getType() == Material.DIRT) {
				ItemStack seeds = new ItemStack(Material.SEEDS);
				ItemStack flint = new ItemStack(Material.FLINT);
				ItemStack sapling = new ItemStack(Material.SAPLING);
				ItemStack stick = new ItemStack(Material.STICK);
				ItemStack diamond = new ItemStack(Material.DIAMOND);
				// Dirt odds out of 13: seeds on 1 or 10 (2), diamond on 2 (1), flint on 3, 4 or 9
				// (3), sticks on 5 or 8 (2), saplings on 6 or 7 (2), and nothing on 11, 12 or 13
				// (3).
				if(find == 1 || find == 10) {
					// When a drop's switch is off, that roll becomes a miss: the dirt is still
					// spent and the player gets the same penalty as an empty roll.
					if (config.getBoolean("chanceToGetSeeds", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(seeds);
						return true;
					}
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					// The miss penalty is blindness at amplifier 1 for 60 ticks, three seconds at
					// twenty ticks per second, plus slowness at amplifier 10 for the same time.
					sender.sendMessage("There was nothing in your dirt");
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
					return true;
				} else if (find == 3 || find == 9 || find == 4) {
					if (config.getBoolean("chanceToGetFlint", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(flint);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else if (find == 5 || find == 8) {
					if (config.getBoolean("chanceToGetSticks", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(stick);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else if (find == 6 || find == 7) {
					if (config.getBoolean("chanceToGetSaplings", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(sapling);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else if (find == 2) {
					if (config.getBoolean("chanceToGetDiamonds", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(diamond);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your dirt");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else {
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					sender.sendMessage("There was nothing in your dirt");
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
					return true;
				}
			} else if (((HumanEntity) sender).getInventory().getItemInMainHand().getType() == Material.GRASS) {
				ItemStack seeds = new ItemStack(Material.SEEDS);
				ItemStack leaves = new ItemStack(Material.LEAVES);
				ItemStack sapling = new ItemStack(Material.SAPLING);
				ItemStack stick = new ItemStack(Material.STICK);
				ItemStack diamond = new ItemStack(Material.DIAMOND);
				// Grass odds out of 13: seeds on 1, 2 or 10 (3), leaves on 3, 4 or 9 (3), sticks
				// on 5 or 8 (2), saplings on 6 or 7 (2), diamonds on 11 or 12 (2), and nothing
				// only on 13 (1).
				if(find == 1 || find == 10 || find == 2) {
					if (config.getBoolean("chanceToGetSeeds", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(seeds);
						return true;
					}
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					sender.sendMessage("There was nothing in your grass");
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
					return true;
				} else if (find == 3 || find == 9 || find == 4) {
					if (config.getBoolean("chanceToGetLeaves", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(leaves);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else if (find == 5 || find == 8) {
					if (config.getBoolean("chanceToGetSticks", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(stick);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else if (find == 6 || find == 7) {
					if (config.getBoolean("chanceToGetSaplings", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(sapling);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else if (find == 11 || find == 12) {
					if (config.getBoolean("chanceToGetDiamonds", true)) {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						((HumanEntity) sender).getInventory().addItem(diamond);
						return true;
					} else {
						((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
						sender.sendMessage("There was nothing in your grass");
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
						((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
						return true;
					}
				} else {
					((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
					sender.sendMessage("There was nothing in your grass");
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
					((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 10));
					return true;
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("dirtify")) {
			ItemStack dirt = new ItemStack(Material.DIRT);
			ItemStack hardsand = new ItemStack(Material.SANDSTONE);
			// Two SULPHUR items, renamed below, are the Dirty Sand part of the sand output.
			ItemStack dirtysand = new ItemStack(Material.SULPHUR, 2);
			ItemMeta dirtysandMeta = dirtysand.getItemMeta();
			// The empty string turns the expression into String concatenation, since two ChatColor
			// values cannot be added directly. The name shows in bold blue.
			dirtysandMeta.setDisplayName(ChatColor.BLUE + "" + ChatColor.BOLD + "Dirty Sand");
			dirtysand.setItemMeta(dirtysandMeta);
			// The type test uses getItemInHand while the decrement uses getItemInMainHand; both
			// refer to the main hand, so the item checked is the one used up. Sand gives dirt,
			// sandstone and the two Dirty Sand.
			if (((HumanEntity) sender).getInventory().getItemInHand().getType() == Material.SAND) {
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				((HumanEntity) sender).getInventory().addItem(hardsand);
				((HumanEntity) sender).getInventory().addItem(dirtysand);
			} else if (((HumanEntity) sender).getInventory().getItemInHand().getType() == Material.SANDSTONE) {
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				((HumanEntity) sender).getInventory().addItem(new ItemStack(Material.GRAVEL));
				((HumanEntity) sender).getInventory().addItem(new ItemStack(Material.STONE, 2));

				((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 2));
				((LivingEntity) sender).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 2));
			} else if (((HumanEntity) sender).getInventory().getItemInHand().getType() == Material.GRAVEL) {
				((HumanEntity) sender).getInventory().getItemInMainHand().setAmount(((HumanEntity) sender).getInventory().getItemInMainHand().getAmount() - 1);
				((HumanEntity) sender).getInventory().addItem(dirt);
				((HumanEntity) sender).setFireTicks(100);
				// The gravel branch gives one dirt and sets the player on fire for 100 ticks, five
				// seconds, before this warning.
				sender.sendMessage(ChatColor.RED + "That burned");
			} else {
				// With the wrong item held, only this message is sent and nothing is taken.
				sender.sendMessage(ChatColor.RED + "You have to have sand, sandstone, or gravel in your hands!");
			}
			return true;
		}
		// Reached by find when the hand holds neither dirt nor grass, and by any command name not
		// matched above.
		return true;
	}
}
