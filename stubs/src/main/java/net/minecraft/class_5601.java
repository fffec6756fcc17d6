// Stand-in for Minecraft 1.21.1: class_5601 (EntityModelLayer). Built and run here only, never shipped.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
}
