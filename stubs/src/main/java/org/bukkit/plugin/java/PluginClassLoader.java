/*
 * Stand-in for the Bukkit server API: only the members that the GiveMeDirt plug-ins and the
 * stand-in server call.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;

/**
 * Loads one plug-in's classes from its own jar or folder before asking its parent, and hands the
 * plug-in object its server and data folder while it is being built.
 */
public class PluginClassLoader extends URLClassLoader {
	final Server server;
	final File dataFolder;

	public PluginClassLoader(URL plugin, ClassLoader parent, Server server, File dataFolder) {
		super(new URL[] {plugin}, parent);
		this.server = server;
		this.dataFolder = dataFolder;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> found = findLoadedClass(name);
			if (found == null) {
				try {
					found = findClass(name);
				} catch (ClassNotFoundException notOwn) {
					return super.loadClass(name, resolve);
				}
			}
			return found;
		}
	}
}
