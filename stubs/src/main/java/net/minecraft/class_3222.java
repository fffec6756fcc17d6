// Stand-in for Minecraft 1.21.1: class_3222 (ServerPlayerEntity). Built and run here only, never shipped.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        moveTo(world, x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    /** teleportTo: moves the player into the target's world and position (the mod's mixin hooks in here). */
    @Override
    public class_1297 method_5731(class_5454 target) {
        return super.method_5731(target);
    }
}
