// Stand-in for Minecraft 1.21.1: class_1291 (StatusEffect). Built and run here only, never shipped.
package net.minecraft;

public class class_1291 {
}
