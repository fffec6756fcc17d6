// Stand-in for Minecraft 1.21.1: class_4588 (VertexConsumer): one call per vertex. Built and run here only, never shipped.
package net.minecraft;

@FunctionalInterface
public interface class_4588 {
    void method_23919(float x, float y, float z, int color, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ);
}
