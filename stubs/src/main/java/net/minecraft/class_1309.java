// Stand-in for Minecraft 1.21.1: class_1309 (LivingEntity): health, hands, armour, status effects. Built and run here only, never shipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float field_6283;
    /** Stand-in only: the four worn armour stacks (feet, legs, chest, head). */
    public final List<class_1799> armor = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    protected final class_5132 attributes;
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5132.REGISTRY.getOrDefault(type, new class_5132.class_5133().method_26866());
        health = method_6063();
    }

    public float method_6063() {
        return (float) attributes.method_26864(class_5134.field_23716);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    @Override
    public boolean method_5805() {
        return health > 0.0F;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || amount <= 0.0F) return false;
        // The full amount comes off health here; unlike Minecraft, armour, resistance and the hurt
        // cooldown neither reduce nor block it.
        method_6033(health - amount);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public class_1306 method_6068() {
        // A fixed arm for every entity, whereas Minecraft lets mobs and players be left-handed.
        return class_1306.field_6183;
    }

    public Iterable<class_1799> method_5661() {
        return armor;
    }

    /** getArmor: the armour points of every worn piece. */
    public int method_6096() {
        int points = 0;
        for (class_1799 stack : armor) points += stack.method_7909().armor;
        return points;
    }

    public boolean method_6092(class_1293 effect) {
        // Always replaces any effect of the same type and reports success; Minecraft may refuse
        // the effect or merge it with the current one.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type);
    }
}
