// Stand-in for Minecraft 1.21.1: class_1934 (GameMode): SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR. Built and run here only, never shipped.
package net.minecraft;

public enum class_1934 {
    field_9215, field_9220, field_9216, field_9219
}
