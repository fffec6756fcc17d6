// Stand-in for Minecraft 1.21.1: class_7833 (RotationAxis). Built and run here only, never shipped.
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = rad -> new Quaternionf().rotationX(rad);
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad);
    class_7833 field_40718 = rad -> new Quaternionf().rotationZ(rad);

    Quaternionf method_23626(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return method_23626((float) Math.toRadians(degrees));
    }
}
