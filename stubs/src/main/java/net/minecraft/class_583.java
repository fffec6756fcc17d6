// Stand-in for Minecraft 1.21.1: class_583 (EntityModel). Built and run here only, never shipped.
package net.minecraft;

public abstract class class_583<T extends class_1297> {
    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);
}
