// Stand-in for Minecraft 1.21.1: class_1792 (Item), its Settings and TooltipContext. Built and run here only, never shipped.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final int maxCount;
    /** Stand-in only: the armour points the item gives when worn (the game keeps them on armour items). */
    final int armor;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.armor = settings.armor;
    }

    public int method_7882() {
        return maxCount;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /**
     * Always false; the game's item glints when the stack is enchanted.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public static class class_1793 {
        int maxCount = 64;
        int armor;

        public class_1793 method_7889(int count) {
            this.maxCount = count;
            return this;
        }

        class_1793 armor(int points) {
            this.armor = points;
            return method_7889(1);
        }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {
        };
    }
}
