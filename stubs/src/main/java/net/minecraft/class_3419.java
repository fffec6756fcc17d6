// Stand-in for Minecraft 1.21.1: class_3419 (SoundCategory). Built and run here only, never shipped.
package net.minecraft;

public enum class_3419 {
    field_15248
}
