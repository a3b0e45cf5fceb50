// Stand-in for the Bukkit API, written for this project from what its code calls; not Bukkit's code.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	/** Registers each public @EventHandler method of the listener that takes one parameter. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(event -> call(listener, method, event));
			}
		}
	}

	/** Calls every handler whose parameter accepts the event; one that throws is reported and the rest still run. */
	public void callEvent(Event event) {
		handlers.forEach(handler -> handler.accept(event));
	}

	private static void call(Listener listener, Method method, Event event) {
		if (!method.getParameterTypes()[0].isInstance(event)) {
			return;
		}
		try {
			method.invoke(listener, event);
		} catch (InvocationTargetException e) {
			System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
			e.getCause().printStackTrace();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
