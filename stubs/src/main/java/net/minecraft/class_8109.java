// Stand-in for Minecraft 1.21.1: class_8109 (DamageSources). Built and run here only, never shipped.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48815(class_1297 source, class_1297 attacker) {
        // The source entity is dropped.
        return new class_1282("indirectMagic", attacker);
    }

    public class_1282 method_48831() {
        return new class_1282("magic", null);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker);
    }
}
