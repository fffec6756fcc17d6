// Stand-in for Minecraft 1.21.1: class_1294 (StatusEffects). Built and run here only, never shipped.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5909 = new class_6880.class_6883<>(new class_1291()); // SLOWNESS

    private class_1294() {
    }
}
