// Stand-in for Minecraft 1.21.1: class_3414 (SoundEvent). Built and run here only, never shipped.
package net.minecraft;

public class class_3414 {
}
