// Stand-in for Minecraft 1.21.1: class_1802 (Items): air and the armour pieces the End gate reads. Built and run here only, never shipped.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793()); // AIR
    /**
     * Only armour points; the game's pieces also carry toughness.
     */
    public static final class_1792 field_22027 = armor(3); // NETHERITE_HELMET
    public static final class_1792 field_22028 = armor(8);
    public static final class_1792 field_22029 = armor(6);
    public static final class_1792 field_22030 = armor(3);
    public static final class_1792 field_8805 = armor(3); // DIAMOND_HELMET
    public static final class_1792 field_8058 = armor(8);
    public static final class_1792 field_8348 = armor(6);
    public static final class_1792 field_8285 = armor(3);

    private class_1802() {
    }

    private static class_1792 armor(int points) {
        return new class_1792(new class_1792.class_1793().armor(points));
    }
}
