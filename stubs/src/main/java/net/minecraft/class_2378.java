// Stand-in for Minecraft 1.21.1: class_2378 (Registry), an Identifier-to-value map. Built and run here only, never shipped.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
    T method_10223(class_2960 id);

    class_2960 method_10221(T value);

    Set<class_2960> method_10235();

    /** Stand-in only: what the game's registration does behind method_10230. */
    void add(class_2960 id, T value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }
}
