// Stand-in for Minecraft 1.21.1: class_5617 (EntityRendererFactory) and its Context, which bakes a biped part tree for each layer. Built and run here only, never shipped.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    class class_5618 {
        /**
         * The layer argument is ignored, so every call bakes the same 64x32 biped tree. The real
         * Context looks the layer up in the game's model loader.
         */
        public class_630 method_32167(class_5601 layer) {
            class_5609 data = new class_5609();
            class_5610 root = data.method_32111();
            root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4, -8, -4, 8, 8, 8), class_5603.field_27701);
            root.method_32117("hat", class_5606.method_32108().method_32101(32, 0).method_32097(-4, -8, -4, 8, 8, 8), class_5603.field_27701);
            root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32097(-4, 0, -2, 8, 12, 4), class_5603.field_27701);
            root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-3, -2, -2, 4, 12, 4), class_5603.method_32090(-5, 2, 0));
            root.method_32117("left_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-1, -2, -2, 4, 12, 4), class_5603.method_32090(5, 2, 0));
            root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32097(-2, 0, -2, 4, 12, 4), class_5603.method_32090(-1.9F, 12, 0));
            root.method_32117("left_leg", class_5606.method_32108().method_32101(0, 16).method_32097(-2, 0, -2, 4, 12, 4), class_5603.method_32090(1.9F, 12, 0));
            return class_5607.method_32110(data, 64, 32).method_32109();
        }
    }
}
