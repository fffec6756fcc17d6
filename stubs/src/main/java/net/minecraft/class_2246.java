// Stand-in for Minecraft 1.21.1: class_2246 (Blocks), the blocks the mod and its runs use. Built and run here only, never shipped.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false, false); // AIR
    public static final class_2248 field_10340 = new class_2248(true, false); // STONE
    public static final class_2248 field_10382 = new class_2248(false, true); // WATER
    public static final class_2248 field_10027 = new class_2248(false, false); // END_PORTAL
    public static final class_2248 field_10398 = new class_2248(true, false); // END_PORTAL_FRAME
    public static final class_2248 field_10260 = new class_2248(true, false); // SPAWNER
    /**
     * Stairs are solid full cubes here; the game's stairs have a partial shape.
     */
    public static final class_2248 field_10392 = new class_2248(true, false); // stairs
    public static final class_2248 field_10164 = new class_2248(false, true); // LAVA
    public static final class_2248 field_10036 = new class_2248(false, false); // FIRE
    public static final class_2248 field_22089 = new class_2248(false, false); // SOUL_FIRE
    public static final class_2248 field_10589 = new class_2248(false, false); // TRIPWIRE
    public static final class_2248 field_10056 = new class_2248(true, false); // floor blocks
    public static final class_2248 field_10065 = new class_2248(true, false);
    public static final class_2248 field_10387 = new class_2248(true, false);
    public static final class_2248 field_10416 = new class_2248(true, false);
    public static final class_2248 field_10091 = new class_2248(false, false); // passable blocks
    public static final class_2248 field_10099 = new class_2248(false, false);
    public static final class_2248 field_10336 = new class_2248(false, false);
    public static final class_2248 field_10523 = new class_2248(false, false);

    private class_2246() {
    }
}
