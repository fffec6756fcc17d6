// Stand-in for Minecraft 1.21.1: class_5454 (TeleportTarget): the target world and position. Built and run here only, never shipped.
package net.minecraft;

public record class_5454(class_3218 comp_2820, class_243 comp_2821) {
}
