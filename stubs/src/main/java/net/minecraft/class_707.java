// Stand-in for Minecraft 1.21.1: class_707 (ParticleFactory). Built and run here only, never shipped.
package net.minecraft;

/**
 * Empty here; the game's interface declares createParticle.
 */
public interface class_707<T extends class_2394> {
}
