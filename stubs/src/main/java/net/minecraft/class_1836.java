// Stand-in for Minecraft 1.21.1: class_1836 (TooltipType). Built and run here only, never shipped.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = new class_1836() {
    };
}
