// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();

    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        // This registry is never frozen, unlike Minecraft's built-in registries, which refuse
        // registration after bootstrap.
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public T getValue(Identifier id) { return byId.get(id); }
}
