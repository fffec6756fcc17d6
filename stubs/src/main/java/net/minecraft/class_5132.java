// Stand-in for Minecraft 1.21.1: class_5132 (DefaultAttributeContainer) and its Builder; REGISTRY stands in for the game's DefaultAttributeRegistry. Built and run here only, never shipped.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    /** The defaults per entity type, as Fabric API's FabricDefaultAttributeRegistry fills them. */
    public static final Map<class_1299<?>, class_5132> REGISTRY = new HashMap<>();
    private final Map<class_6880<class_1320>, Double> values;

    class_5132(Map<class_6880<class_1320>, Double> values) {
        this.values = values;
    }

    public double method_26864(class_6880<class_1320> attribute) {
        // A missing attribute gives its default here; Minecraft throws instead.
        return values.getOrDefault(attribute, attribute.comp_349().fallback);
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(new HashMap<>(values));
        }
    }
}
