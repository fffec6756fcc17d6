// Stand-in for Minecraft 1.21.1: class_1007 (PlayerEntityRenderer). Built and run here only, never shipped.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), slim), 0.5F);
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        return class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");
    }
}
