// Stand-in for the Bukkit API, written for KitPvp from its calls; not the real library.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * Each handler whose parameter takes the event gets it; one that throws is reported and the
	 * others still run, as on a server.
	 */
	public void callEvent(Object event) {
		for (Map.Entry<Method, Listener> handler : new ArrayList<>(handlers.entrySet())) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getName() + ": " + e.getCause());
				}
			}
		}
	}
}
