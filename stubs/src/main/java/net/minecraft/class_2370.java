// Stand-in for Minecraft 1.21.1: class_2370 (SimpleRegistry), the registry the stand-in's Registries hold. Built and run here only, never shipped.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @Override
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    @Override
    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }

    @Override
    public Set<class_2960> method_10235() {
        return entries.keySet();
    }

    @Override
    public void add(class_2960 id, T value) {
        // Never frozen here; Minecraft throws on registering after its registries freeze.
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }
}
