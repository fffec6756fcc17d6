// Stand-in for Minecraft 1.21.1: class_5602 (EntityModelLayers), the biped layers used here. Built and run here only, never shipped.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60655("minecraft", "player"), "main");
    public static final class_5601 field_27631 = new class_5601(class_2960.method_60655("minecraft", "wither_skeleton"), "main");

    private class_5602() {
    }
}
