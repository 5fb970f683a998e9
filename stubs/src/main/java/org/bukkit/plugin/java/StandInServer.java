// Stand-in for the Bukkit server: loads plug-in jars as a server does, then fires the block break
// and entity death events typed at its console.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final File folder;

	/** The folder holds plugins/, each plug-in's data folder. */
	public StandInServer(File folder) {
		this.folder = folder;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads a plug-in jar or classes folder: its plugin.yml names it and its main class. */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		// Bukkit calls onLoad before onEnable; this loader calls only onEnable.
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		for (String arg : args) {
			server.load(new File(arg));
		}
		World world = () -> "world";
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				int exp = words.length > 2 ? Integer.parseInt(words[2]) : 0;
				if (words[0].equals("break")) {
					Material material = Material.valueOf(words[1]);
					BlockBreakEvent event = new BlockBreakEvent(() -> material, exp);
					server.pluginManager.callEvent(event);
					System.out.println(event.getExpToDrop());
				} else if (words[0].equals("kill")) {
					Class<?> type = Class.forName("org.bukkit.entity." + words[1]);
					// Each method but getWorld returns null here, unlike a real entity's.
					Entity entity = (Entity) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
							(proxy, method, arguments) -> method.getName().equals("getWorld") ? world : null);
					EntityDeathEvent event = new EntityDeathEvent(entity, exp);
					server.pluginManager.callEvent(event);
					System.out.println(event.getDroppedExp());
				} else {
					System.out.println("Unknown command: " + words[0] + " (break <MATERIAL> [exp], kill <Type> [exp], stop)");
				}
			} catch (IllegalArgumentException | IndexOutOfBoundsException | ClassNotFoundException e) {
				System.out.println("Unknown material, type or exp in: " + line);
			}
		}
	}
}
