// Stand-in for Minecraft 1.21.1: class_922 (LivingEntityRenderer): transforms, the model's layer, then every feature. Built and run here only, never shipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    public final boolean method_4046(class_3887<T, M> feature) {
        return field_4738.add(feature);
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        float age = entity.field_6012 + tickDelta;
        method_4058(entity, matrices, age, entity.field_6283, tickDelta, 1.0F);
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        matrices.method_46416(0.0F, -1.501F, 0.0F);
        boolean showBody = !entity.method_5767();
        class_1921 layer = method_24302(entity, showBody, false, false);
        if (layer != null) {
            // The real renderer first animates the model and picks the overlay from hurt and death
            // state; here the overlay is fixed and nothing is animated.
            field_4737.method_2828(matrices, vertexConsumers.getBuffer(layer), light, class_4608.field_21444, -1);
        }
        if (!entity.method_7325()) {
            for (class_3887<T, M> feature : field_4738) {
                // Limb and head angles are always zero here.
                feature.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, age, 0.0F, 0.0F);
            }
        }
        matrices.method_22909();
    }

    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, float scale) {
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - bodyYaw));
    }

    protected class_1921 method_24302(T entity, boolean showBody, boolean translucent, boolean showOutline) {
        return showBody || translucent ? class_1921.method_23580(method_3931(entity)) : null;
    }
}
