// Stand-in for Minecraft 1.21.1: class_1269 (ActionResult): SUCCESS, CONSUME, PASS, FAIL. Built and run here only, never shipped.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811, field_5814
}
