package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// Stand-in for Bukkit's PluginManager: the loaded plug-ins by name, and the event handlers.
public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<> ();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<> ();

    public void addPlugin (String name, Plugin plugin) {
        plugins.put (name, plugin);
    }

    public Plugin getPlugin (String name) {
        return plugins.get (name);
    }

    // Keeps the listener's @EventHandler methods, lowest priority first
    public void registerEvents (Listener listener, Plugin plugin) {
        // The plugin argument is ignored; Bukkit ties each handler to it.
        for (Method method : listener.getClass ().getMethods ()) {
            if (method.isAnnotationPresent (EventHandler.class)) {
                handlers.add (new SimpleEntry<> (listener, method));
            }
        }
        handlers.sort (Comparator.comparing (h -> h.getValue ().getAnnotation (EventHandler.class).priority ()));
    }

    // Calls each handler whose parameter takes this event
    public void callEvent (Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue ().getParameterTypes ()[0].isInstance (event)) {
                try {
                    handler.getValue ().invoke (handler.getKey (), event);
                } catch (InvocationTargetException e) {
                    // Bukkit logs a handler's exception and goes on; this rethrows it and skips
                    // the remaining handlers.
                    throw new IllegalStateException (e.getCause ());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException (e);
                }
            }
        }
    }
}
