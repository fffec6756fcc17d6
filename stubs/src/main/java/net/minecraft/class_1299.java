// Stand-in for Minecraft 1.21.1: class_1299 (EntityType), its Builder and EntityFactory. Built and run here only, never shipped.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * The player type has no factory here, so calling create on it throws NullPointerException,
     * where Minecraft returns null.
     */
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, class_1311.field_17715, 0.6F, 1.8F); // PLAYER
    private final class_4049<T> factory;
    final float width;
    final float height;

    private class_1299(class_4049<T> factory, class_1311 group, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory, class_1311 group) {
            this.factory = factory;
            this.group = group;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory, group);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, group, width, height);
        }
    }
}
