// Stand-in for Minecraft 1.21.1: class_2396 (ParticleType). Built and run here only, never shipped.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
}
