// Stand-in for Minecraft 1.21.1: class_1400 (ActiveTargetGoal): targets the nearest living entity of a class within follow range. Built and run here only, never shipped.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        double range = mob.attributes.method_26864(class_5134.field_23717);
        T nearest = null;
        // Searches on every call with no line-of-sight test, because checkVisibility is ignored;
        // Minecraft's goal also searches only on a random one-in-ten chance.
        for (T e : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range), e -> e != mob && targetable(e))) {
            if (nearest == null || e.method_19538().method_1022(mob.method_19538()) < nearest.method_19538().method_1022(mob.method_19538())) {
                nearest = e;
            }
        }
        if (nearest != null) mob.method_5980(nearest);
        return nearest != null;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && targetable(target);
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }

    private static boolean targetable(class_1309 e) {
        return e.method_5805() && !e.method_7325() && !(e instanceof class_1657 p && p.method_7337());
    }
}
