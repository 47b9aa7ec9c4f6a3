package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.Yaml;

/**
 * Test support: starts the stand-in server on the module's own plug-in (target/classes), as a run
 * does, and reads back what it prints for each input line.
 */
public class PluginRun {
	private static final Pattern STACK = Pattern.compile(": (\\w+) x(\\d+)");
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final File configFile;
	private final StandInServer server;
	public final String started;

	/** Writes config, unless null, into the plug-in's data folder under pluginsFolder first. */
	public PluginRun(File pluginsFolder, String config) throws Exception {
		configFile = new File(pluginsFolder, "GiveMeDirt/config.yml");
		if (config != null) {
			configFile.getParentFile().mkdirs();
			Files.writeString(configFile.toPath(), config);
		}
		server = new StandInServer(new File("target/classes"), pluginsFolder, new PrintStream(printed, true, StandardCharsets.UTF_8));
		started = take();
	}

	public String send(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		return take();
	}

	public Map<String, Object> savedConfig() throws Exception {
		return new Yaml().load(Files.readString(configFile.toPath()));
	}

	/**
	 * What the line changed in the inventory, as MATERIAL+N or MATERIAL-N by material, followed
	 * by what the player was told.
	 */
	public String change(String line) {
		Map<String, Integer> counts = new TreeMap<>();
		count(counts, send("inv"), -1);
		String said = send(line);
		count(counts, send("inv"), 1);
		StringBuilder outcome = new StringBuilder();
		counts.forEach((material, n) -> {
			if (n != 0) {
				outcome.append(material).append(n > 0 ? "+" : "").append(n).append(' ');
			}
		});
		return (outcome + said).trim();
	}

	/**
	 * Runs a random job 300 times, with hold sent before each run unless null: every run gives
	 * one of the allowed outcomes, and each of them shows.
	 */
	public void everyOutcome(String hold, String command, String... allowed) {
		Set<String> seen = new HashSet<>();
		for (int run = 0; run < 300; run++) {
			if (hold != null) {
				send(hold);
			}
			String outcome = change(command);
			assertTrue(outcome, Arrays.asList(allowed).contains(outcome));
			seen.add(outcome);
		}
		assertEquals(Set.of(allowed), seen);
	}

	private static void count(Map<String, Integer> counts, String inventory, int sign) {
		Matcher stack = STACK.matcher(inventory);
		while (stack.find()) {
			counts.merge(stack.group(1), sign * Integer.parseInt(stack.group(2)), Integer::sum);
		}
	}

	private String take() {
		String text = printed.toString(StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}
}
