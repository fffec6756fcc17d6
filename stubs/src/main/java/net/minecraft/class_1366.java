// Stand-in for Minecraft 1.21.1: class_1366 (MeleeAttackGoal): chases the target and hits it in reach; sets the attacking flag while running. Built and run here only, never shipped.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() != null && mob.method_5968().method_5805();
    }

    @Override
    public void method_6269() {
        mob.method_19540(true);
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        mob.method_19540(false);
        mob.method_5942().stop();
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        mob.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), speed);
        cooldown = Math.max(0, cooldown - 1);
        double reach = mob.method_5864().width * 2.0;
        // Reach compares the distance between positions with the widths; Minecraft instead tests
        // whether the mob's attack box overlaps the target's hitbox.
        if (cooldown == 0 && mob.method_19538().method_1022(target.method_19538()) <= reach + target.method_5864().width) {
            target.method_5643(mob.method_37908().method_48963().method_48812(mob), (float) mob.attributes.method_26864(class_5134.field_23721));
            cooldown = 20;
        }
    }
}
