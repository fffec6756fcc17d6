// Stand-in for Minecraft 1.21.1: class_5321 (RegistryKey), here only the keys of worlds. Built and run here only, never shipped.
package net.minecraft;

public final class class_5321 {
    private final class_2960 value;

    public class_5321(class_2960 value) {
        this.value = value;
    }

    public class_2960 method_29177() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
