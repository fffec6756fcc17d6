// Stand-in for Minecraft 1.21.1: class_5619 (EntityRenderers): the renderer factories per entity type, and renderer creation,
// which fires Fabric API's LivingEntityFeatureRendererRegistrationCallback for living renderers as Fabric API does in the game.
// Built and run here only, never shipped.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    static {
        // Only the player has a factory here; the game keeps player renderers apart, keyed by skin
        // model.
        FACTORIES.put(class_1299.field_6097, (class_5617<class_742>) context -> new class_1007(context, false));
    }

    private class_5619() {
    }

    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_897<?> create(class_1299<?> type, class_5617.class_5618 context) {
        class_897<?> renderer = FACTORIES.get(type).create(context);
        if (renderer instanceof class_922 living) {
            LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299) type, living,
                    new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                        @Override
                        public <E extends class_1309> void register(class_3887<E, ? extends class_583<E>> feature) {
                            living.method_4046(feature);
                        }
                    }, context);
        }
        return renderer;
    }
}
