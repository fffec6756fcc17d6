// Stand-in for Minecraft 1.21.1: class_1268 (Hand). Built and run here only, never shipped.
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
