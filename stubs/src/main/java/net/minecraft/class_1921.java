// Stand-in for Minecraft 1.21.1: class_1921 (RenderLayer): a named layer over one texture, one instance per pair. Built and run here only, never shipped.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new HashMap<>();
    public final String name;
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23580(class_2960 texture) {
        return of("entity_translucent", texture);
    }

    public static class_1921 method_23026(class_2960 texture) {
        return of("eyes", texture);
    }

    private static synchronized class_1921 of(String name, class_2960 texture) {
        return LAYERS.computeIfAbsent(name + "/" + texture, k -> new class_1921(name, texture));
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
