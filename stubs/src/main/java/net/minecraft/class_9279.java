// Stand-in for Minecraft 1.21.1: class_9279 (NbtComponent), an immutable wrapper of a compound. Built and run here only, never shipped.
package net.minecraft;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10553());
    }

    public class_2487 method_57461() {
        return nbt.method_10553();
    }
}
