// Stand-in for Minecraft 1.21.1: class_1320 (EntityAttribute), with its fallback value. Built and run here only, never shipped.
package net.minecraft;

public class class_1320 {
    final double fallback;

    public class_1320(double fallback) {
        this.fallback = fallback;
    }
}
