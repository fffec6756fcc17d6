// Stand-in for Minecraft 1.21.1: class_2398 (ParticleTypes), the vanilla particles the mod spawns. Built and run here only, never shipped.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11214 = new class_2400();
    public static final class_2400 field_11215 = new class_2400();
    public static final class_2400 field_11221 = new class_2400();
    public static final class_2400 field_11233 = new class_2400();
    public static final class_2400 field_11237 = new class_2400();
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_17909 = new class_2400();
    public static final class_2400 field_22246 = new class_2400();
    public static final class_2400 field_23114 = new class_2400();
    public static final class_2400 field_23190 = new class_2400();
    public static final class_2400 field_38908 = new class_2400();

    private class_2398() {
    }
}
