package com.example.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * The Omega boss: a hostile mob that hunts players and fights in melee. The renderers read its
 * phase (at or below half health) and whether it is casting (its attacking flag).
 */
public class OmegaBossEntity extends class_1588 {
    /**
     * Phase 2 begins at half of this, so at 150 health.
     */
    public static final double MAX_HEALTH = 300.0;

    public OmegaBossEntity(class_1299<? extends OmegaBossEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, MAX_HEALTH);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        // Lower numbers take precedence. Targeting players sits at 1 and the melee goal at 2.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    public boolean isPhase2() {
        // This uses the current max health. With 300 the switch is at 150, and exactly 150 already
        // counts as phase 2.
        return this.method_6032() <= this.method_6063() / 2.0F;
    }

    public boolean isSpellCasting() {
        // The attacking flag doubles as the casting state that the renderers read.
        return this.method_6510();
    }
}
