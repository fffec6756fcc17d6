// Stand-in for Minecraft 1.21.1: class_3417 (SoundEvents), the sounds the mod plays. Built and run here only, never shipped.
package net.minecraft;

public final class class_3417 {
    /**
     * Each sound here is a bare object with no identifier, unlike the game's SoundEvent, which
     * carries its id, so these differ only by identity.
     */
    public static final class_3414 field_14545 = new class_3414();
    public static final class_3414 field_14669 = new class_3414();
    public static final class_3414 field_14703 = new class_3414();
    public static final class_3414 field_14802 = new class_3414();
    public static final class_3414 field_14858 = new class_3414();
    public static final class_3414 field_14865 = new class_3414();
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_15013 = new class_3414();
    public static final class_3414 field_15119 = new class_3414();
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(new class_3414());
    public static final class_3414 field_17481 = new class_3414();
    public static final class_3414 field_23116 = new class_3414();
    public static final class_3414 field_26979 = new class_3414();
    public static final class_3414 field_26980 = new class_3414();
    public static final class_3414 field_38830 = new class_3414();

    private class_3417() {
    }
}
