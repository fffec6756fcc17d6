// Stand-in for Minecraft 1.21.1: class_2487 (NbtCompound), a map in which a missing number reads 0. Built and run here only, never shipped.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Number> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public long method_10537(String key) {
        return values.getOrDefault(key, 0).longValue();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
