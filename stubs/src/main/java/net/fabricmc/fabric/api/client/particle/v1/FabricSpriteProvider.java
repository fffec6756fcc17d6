// Stand-in for Fabric API's FabricSpriteProvider: here it holds the sprite ids its particle JSON names. Built and run here only, never shipped.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_4002;

@FunctionalInterface
public interface FabricSpriteProvider extends class_4002 {
    List<class_2960> getSpriteIds();
}
