// Stand-in for Minecraft 1.21.1: class_1311 (SpawnGroup): MONSTER, MISC. Built and run here only, never shipped.
package net.minecraft;

public enum class_1311 {
    field_6302, field_17715
}
