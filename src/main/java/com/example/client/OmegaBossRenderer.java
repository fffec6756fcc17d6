package com.example.client;

import com.example.entity.OmegaBossEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_7833;
import net.minecraft.class_909;

class OmegaBossRenderer extends class_909<OmegaBossEntity, class_572<OmegaBossEntity>> {

    public OmegaBossRenderer(class_5617.class_5618 context) {
        // 1.8 is the shadow radius.
        super(context, new class_572<>(context.method_32167(class_5602.field_27631)), 1.8f);
        // Feature layers draw after the base model, so they still render even though every model
        // part is hidden below.
        this.method_4046(new OmegaBossAccessoriesFeatureRenderer(this)); // layers attached here
    }

    @Override
    protected class_1921 method_24302(OmegaBossEntity entity, boolean showBody, boolean translucent, boolean showOutline) {
        // Translucent entity layer with the entity texture, regardless of the invisible or outline
        // flags.
        return class_1921.method_23580(this.method_3931(entity));
    }

    @Override
    public void method_4054(OmegaBossEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // hide everything default-model-related
        this.method_4038().field_3398.field_3665 = false;
        this.method_4038().field_3394.field_3665 = false;
        this.method_4038().field_3391.field_3665 = false;
        this.method_4038().field_27433.field_3665 = false;
        this.method_4038().field_3401.field_3665 = false;
        this.method_4038().field_3397.field_3665 = false;
        this.method_4038().field_3392.field_3665 = false;

        // keep default rendering (feature layers still draw)
        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    protected void method_4058(OmegaBossEntity entity, class_4587 matrices, float ageInTicks, float rotationYaw, float tickDelta, float scaleAmount) {
        // keep default rotation logic
        super.method_4058(entity, matrices, ageInTicks, rotationYaw, tickDelta, scaleAmount);

        // Add floating & rotating animations
        float time = (entity.field_6012 + tickDelta) * 0.08F;

        // Gentle floating (up/down)
        float floatOffset = (float) Math.sin(time) * 0.45F;
        // Slight rotation while floating (roll & pitch wobble)
        float rotZ = (float) Math.sin(time * 0.6F) * 6.0F;
        float rotX = (float) Math.cos(time * 0.5F) * 4.0F;

        // Translate first so the wobble doesn't shift the position
        matrices.method_46416(0.0F, floatOffset - 0.25F, 0.0F);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(rotZ));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(rotX));

        // Slight scale breathing effect
        float breathe = 1.0F + (float) Math.sin(time * 0.6F) * 0.04F;
        matrices.method_22905(breathe, breathe, breathe);
    }


    @Override
    public class_2960 method_3931(OmegaBossEntity entity) {
        // Must match the path the grimoire renderer uses for its TEXTURE, as both draw from this
        // sheet.
        return class_2960.method_60655("modid", "textures/entity/omega_boss_spirit.png");
    }
}
