package org.bukkit.event;

/** Stand-in for Bukkit's EventHandler. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
