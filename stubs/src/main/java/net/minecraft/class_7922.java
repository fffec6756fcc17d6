// Stand-in for Minecraft 1.21.1: class_7922 (DefaultedRegistry). Built and run here only, never shipped.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
