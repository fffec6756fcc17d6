// Stand-in for Minecraft 1.21.1: class_630 (ModelPart): cuboids and named children, drawn as each cuboid's eight corners. Built and run here only, never shipped.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        if (field_3654 != 0.0F || field_3675 != 0.0F || field_3674 != 0.0F) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        if (!field_3665 || (cuboids.isEmpty() && children.isEmpty())) return;
        matrices.method_22903();
        method_22703(matrices);
        Matrix4f matrix = matrices.method_23760().method_23761();
        // The real ModelPart emits six quads per cuboid, each with its own UVs and normal. This
        // stub writes only the eight corners, with one UV, an upward normal and white color.
        for (class_628 c : cuboids) {
            for (int i = 0; i < 8; i++) {
                Vector3f p = matrix.transformPosition(new Vector3f((i & 1) == 0 ? c.minX : c.maxX,
                        (i & 2) == 0 ? c.minY : c.maxY, (i & 4) == 0 ? c.minZ : c.maxZ).div(16.0F));
                vertices.method_23919(p.x, p.y, p.z, -1, c.u, c.v, overlay, light, 0.0F, 1.0F, 0.0F);
            }
        }
        for (class_630 child : children.values()) child.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
    }

    /** Cuboid: a box in pixels with its texture offset as a fraction of the sheet. */
    public static final class class_628 {
        final float minX, minY, minZ, maxX, maxY, maxZ, u, v;

        class_628(float[] spec, int textureWidth, int textureHeight) {
            u = spec[0] / textureWidth;
            v = spec[1] / textureHeight;
            minX = spec[2];
            minY = spec[3];
            minZ = spec[4];
            maxX = spec[2] + spec[5];
            maxY = spec[3] + spec[6];
            maxZ = spec[4] + spec[7];
        }
    }
}
