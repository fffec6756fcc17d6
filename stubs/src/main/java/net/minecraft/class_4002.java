// Stand-in for Minecraft 1.21.1: class_4002 (SpriteProvider). Built and run here only, never shipped.
package net.minecraft;

public interface class_4002 {
}
