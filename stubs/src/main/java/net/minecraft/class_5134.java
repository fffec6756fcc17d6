// Stand-in for Minecraft 1.21.1: class_5134 (EntityAttributes): max health, follow range, attack damage. Built and run here only, never shipped.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880.class_6883<>(new class_1320(20.0));
    public static final class_6880<class_1320> field_23717 = new class_6880.class_6883<>(new class_1320(32.0));
    public static final class_6880<class_1320> field_23721 = new class_6880.class_6883<>(new class_1320(2.0));

    private class_5134() {
    }
}
