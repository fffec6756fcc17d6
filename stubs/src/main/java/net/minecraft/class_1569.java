// Stand-in for Minecraft 1.21.1: class_1569 (Monster). Built and run here only, never shipped.
package net.minecraft;

public interface class_1569 {
}
