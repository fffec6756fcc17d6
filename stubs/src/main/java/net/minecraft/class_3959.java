// Stand-in for Minecraft 1.21.1: class_3959 (RaycastContext). Built and run here only, never shipped.
package net.minecraft;

public class class_3959 {
    final class_243 start;
    final class_243 end;
    final class_242 fluids;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.fluids = fluids;
    }

    /** ShapeType: in the stand-in every solid block is a full cube for both. */
    public enum class_3960 {
        field_17558, field_17559
    }

    /** FluidHandling: NONE passes through fluids, ANY stops at them. */
    public enum class_242 {
        field_1348, field_1347
    }
}
