// Stand-in for Minecraft 1.21.1: class_2394 (ParticleEffect). Built and run here only, never shipped.
package net.minecraft;

public interface class_2394 {
}
