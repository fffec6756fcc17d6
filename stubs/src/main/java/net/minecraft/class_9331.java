// Stand-in for Minecraft 1.21.1: class_9331 (ComponentType). Built and run here only, never shipped.
package net.minecraft;

public final class class_9331<T> {
}
