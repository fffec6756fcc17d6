// Stand-in for Minecraft 1.21.1: class_5603 (ModelTransform), here only a pivot. Built and run here only, never shipped.
package net.minecraft;

public final class class_5603 {
    public static final class_5603 field_27701 = method_32090(0.0F, 0.0F, 0.0F);
    final float pivotX, pivotY, pivotZ;

    private class_5603(float x, float y, float z) {
        pivotX = x;
        pivotY = y;
        pivotZ = z;
    }

    public static class_5603 method_32090(float x, float y, float z) {
        return new class_5603(x, y, z);
    }
}
