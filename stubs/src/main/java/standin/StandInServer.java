/*
 * Stand-in for a game server: it loads one plug-in, has one player online and a console, and takes
 * their actions from input lines. It plays the host's part for the GiveMeDirt plug-ins and no more.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final StandInPlayer player;
	private final CommandSender console;
	private final List<Recipe> recipes = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar stand-in-server.jar PLUGIN.jar");
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		StandInServer server = new StandInServer(new File(args[0]), new File("plugins"), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
		server.disable();
	}

	/**
	 * Loads the plug-in jar or classes folder named by its plugin.yml, gives it the data folder
	 * pluginsFolder/NAME, and enables it.
	 */
	public StandInServer(File pluginPath, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		player = new StandInPlayer(out);
		console = message -> out.println("[console] " + message);
		URL url = pluginPath.toURI().toURL();
		Map<String, Object> description;
		try (URLClassLoader own = new URLClassLoader(new URL[] {url}, null);
				InputStream yml = own.getResourceAsStream("plugin.yml")) {
			if (yml == null) {
				throw new IllegalArgumentException("no plugin.yml in " + pluginPath);
			}
			description = new Yaml().load(yml);
		}
		String name = String.valueOf(description.get("name"));
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<?, ?>) declared).keySet()) {
				commands.put(command.toString().toLowerCase(Locale.ROOT), new Command(command.toString()));
			}
		}
		PluginClassLoader loader = new PluginClassLoader(url, getClass().getClassLoader(), this, new File(pluginsFolder, name));
		plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		out.println("enabled " + name + " " + description.get("version"));
	}

	public void disable() {
		plugin.onDisable();
	}

	/** Takes one input line: a command, a hand's new content, a click, or a look at the state. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				command(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			} else if (words[0].equals("console")) {
				command(console, words[1], Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("hold")) {
				player.getInventory().setItemInMainHand(stack(words));
			} else if (words[0].equals("offhand")) {
				player.getInventory().setItemInOffHand(stack(words));
			} else if (words[0].equals("click")) {
				click(Material.valueOf(words[1]));
			} else if (words[0].equals("inv")) {
				player.print();
			} else if (words[0].equals("recipes")) {
				printRecipes();
			} else if (!words[0].isEmpty()) {
				out.println("Unknown input: " + line);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			out.println("Unreadable input: " + line);
		}
	}

	private static ItemStack stack(String[] words) {
		return new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
	}

	private void command(CommandSender sender, String label, String[] args) {
		Command command = commands.get(label.toLowerCase(Locale.ROOT));
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			// The result of onCommand is ignored here. Bukkit sends the command's usage text to
			// the sender when onCommand returns false.
			plugin.onCommand(sender, command, label, args);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	/** A right-click on a block: an event for the main hand, then one for the off hand. */
	private void click(Material type) {
		StandInBlock block = new StandInBlock(type);
		StandInInventory inventory = player.getInventory();
		callEvent(new PlayerInteractEvent(player, block, inHand(inventory.getItemInMainHand()), EquipmentSlot.HAND));
		callEvent(new PlayerInteractEvent(player, block, inHand(inventory.getItemInOffHand()), EquipmentSlot.OFF_HAND));
		out.println("block: " + block.getType());
	}

	/** What an event carries for a hand: a copy of its stack, or null when it is empty. */
	private static ItemStack inHand(ItemStack stack) {
		return StandInInventory.held(stack) == null ? null : stack.clone();
	}

	private void callEvent(Object event) {
		for (Listener listener : listeners) {
			// Only public handler methods are found here. Bukkit also finds the listener class's
			// own non-public methods.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void printRecipes() {
		for (Recipe recipe : recipes) {
			StringBuilder line = new StringBuilder();
			if (recipe instanceof ShapedRecipe shaped) {
				line.append("shaped ").append(StandInInventory.describe(recipe.getResult())).append(": ");
				line.append(String.join("/", shaped.getShape()));
				shaped.getIngredientMap().forEach((key, material) -> line.append(' ').append(key).append('=').append(material));
			} else if (recipe instanceof ShapelessRecipe shapeless) {
				line.append("shapeless ").append(StandInInventory.describe(recipe.getResult())).append(':');
				shapeless.getIngredientList().forEach(material -> line.append(' ').append(material));
			}
			out.println(line);
		}
	}

	@Override
	public boolean addRecipe(Recipe recipe) {
		recipes.add(recipe);
		return true;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin owner) {
		// The owner is ignored. Bukkit ties the listener to that plug-in and refuses to register
		// it while the plug-in is not enabled.
		listeners.add(listener);
	}

	private static class StandInBlock implements Block {
		private Material type;

		StandInBlock(Material type) {
			this.type = type;
		}

		@Override
		public Material getType() {
			return type;
		}

		@Override
		public void setType(Material type) {
			this.type = type;
		}
	}
}
