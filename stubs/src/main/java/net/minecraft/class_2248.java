// Stand-in for Minecraft 1.21.1: class_2248 (Block): each block has one state, solid or not, with or without fluid. Built and run here only, never shipped.
package net.minecraft;

public class class_2248 extends class_4970 {
    final boolean solid;
    final boolean fluid;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(boolean solid, boolean fluid) {
        this.solid = solid;
        this.fluid = fluid;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
