// Stand-in for Minecraft 1.21.1: class_1408 (EntityNavigation): keeps the destination and walks the mob straight toward it. Built and run here only, never shipped.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    /** Stand-in only: where the navigation was last sent, or null. */
    public class_243 destination;
    private double speed;

    class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always true; the game returns false when no path is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.destination = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    void stop() {
        destination = null;
    }

    void tick() {
        if (destination == null) return;
        class_243 step = destination.method_1020(mob.method_19538());
        double max = 0.25 * speed;
        if (step.method_1033() > max) step = step.method_1029().method_1021(max);
        mob.method_23327(mob.method_23317() + step.field_1352, mob.method_23318() + step.field_1351, mob.method_23321() + step.field_1350);
    }
}
