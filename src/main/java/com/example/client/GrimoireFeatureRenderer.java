/*
 * Draws a six-piece tome on any player holding the Grimoire, attached to the body part so it
 * follows the torso pose. The render method finds the holding stack and side, turns ticks since
 * the stack's stored cast time into an open fraction with openAmount, and blends position,
 * rotation and scale between a closed resting pose and an open pose. renderBook then hinges covers
 * and pages by that fraction. It runs twice per frame: once with the base texture at world light,
 * and once with the glow texture at full brightness.
 */
package com.example.client;

import com.example.ExampleMod;
import com.example.item.GrimoireItem;

import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;

/**
 * Renders the Grimoire held by a player. A mesh-built tome (spine, two
 * covers, two page halves and a gem) is posed beside the body and opens
 * briefly after each cast, driven by the cast time GrimoireItem stores on
 * the stack.
 */
public class GrimoireFeatureRenderer
        extends class_3887<class_742, class_591<class_742>> {

    private static final class_2960 TEXTURE = class_2960.method_60655("modid", "textures/entity/omega_boss_spirit.png");
    private static final class_2960 GLOW = class_2960.method_60655("modid", "textures/entity/omega_boss_spirit_glow.png");

    /**
     * Baked once in the constructor and reused every frame. renderBook poses them only through the
     * matrix stack, so their own part transforms stay at the default.
     */
    private final class_630 spine, coverLeft, coverRight, pagesLeft, pagesRight, gem;

    public GrimoireFeatureRenderer(class_3883<class_742, class_591<class_742>> context) {
        super(context);

        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();

        // 128x128 texture layout used by all tome pieces.
        root.method_32117("spine", class_5606.method_32108().method_32101(0, 48)
                        .method_32097(-0.5F, -3.75F, -0.9F, 1.0F, 7.5F, 1.8F), class_5603.field_27701);
        root.method_32117("cover_left", class_5606.method_32108().method_32101(8, 48)
                        .method_32097(0.0F, -3.75F, -0.8F, 5.5F, 7.5F, 0.5F), class_5603.field_27701);
        root.method_32117("cover_right", class_5606.method_32108().method_32101(24, 48)
                        .method_32097(-5.5F, -3.75F, -0.8F, 5.5F, 7.5F, 0.5F), class_5603.field_27701);
        root.method_32117("pages_left", class_5606.method_32108().method_32101(40, 48)
                        .method_32097(0.2F, -3.4F, -0.6F, 4.8F, 6.8F, 1.2F), class_5603.field_27701);
        root.method_32117("pages_right", class_5606.method_32108().method_32101(40, 48)
                        .method_32097(-5.0F, -3.4F, -0.6F, 4.8F, 6.8F, 1.2F), class_5603.field_27701);
        root.method_32117("gem", class_5606.method_32108().method_32101(54, 48)
                        .method_32097(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F), class_5603.field_27701);

        // The 128x128 size must match the texture for the UV offsets above to land. Each child is
        // fetched by the name it was added under, so renaming one side without the other breaks
        // the lookup.
        class_630 baked = class_5607.method_32110(data, 128, 128).method_32109();
        spine = baked.method_32086("spine");
        coverLeft = baked.method_32086("cover_left");
        coverRight = baked.method_32086("cover_right");
        pagesLeft = baked.method_32086("pages_left");
        pagesRight = baked.method_32086("pages_right");
        gem = baked.method_32086("gem");
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 buffers, int light,
                            class_742 player, float limbAngle, float limbDistance, float tickDelta,
                            float animationProgress, float headYaw, float headPitch) {
        if (player.method_5767()) {
            return; // Hidden while invisible.
        }

        class_1799 book;
        class_1306 arm;
        // The main hand is checked first, so with a Grimoire in both hands the main-hand copy
        // drives the animation. The off hand takes the arm opposite the main arm.
        if (player.method_6047().method_31574(ExampleMod.GRIMOIRE)) {
            book = player.method_6047();
            arm = player.method_6068();
        } else if (player.method_6079().method_31574(ExampleMod.GRIMOIRE)) {
            book = player.method_6079();
            arm = player.method_6068().method_5928();
        } else {
            return;
        }

        float time = player.field_6012 + tickDelta;
        // A stack never cast reports -100000, which makes elapsed huge, so openAmount returns 0
        // and the book stays shut. For example, a cast at tick 1000 with world time 1010 and
        // tickDelta 0.5 gives 10.5, which is fully open.
        float elapsed = player.method_37908().method_8510() - GrimoireItem.getCastTime(book) + tickDelta;
        float open = openAmount(elapsed);
        // side is -1 for the field_6183 arm and +1 otherwise. It mirrors the x offset, the yaw and
        // the roll.
        float side = arm == class_1306.field_6183 ? -1.0F : 1.0F;

        // Paired with the pop at the end, so this pose never leaks into later feature layers.
        matrices.method_22903();
        // Follow the body's pose.
        method_17165().field_3391.method_22703(matrices);

        float bob = (float) Math.sin(time * 0.08F) * 0.05F;
        // With open at 0 each lerp gives the closed pose, and at 1 the open pose. For example,
        // side 1 and open 0.5 give x = 0.62 + (0.36 - 0.62) * 0.5 = 0.49.
        float x = lerp(side * 0.62F, side * 0.36F, open);
        float y = lerp(0.32F + bob, 0.05F + (float) Math.sin(time * 0.18F) * 0.03F, open);
        float z = lerp(-0.1F, -0.62F, open);
        matrices.method_46416(x, y, z);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(
                lerp(16.0F, 28.0F, open) + (float) Math.sin(time * 0.06F) * 3.0F)); // face up as it opens
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-side * lerp(24.0F, 35.0F, open))); // toward face
        matrices.method_22907(class_7833.field_40718.rotationDegrees(side * lerp(6.0F, -12.0F, open)
                + (float) Math.cos(time * 0.05F) * 3.0F)); // roll toward the holding side

        // Grow the tome and make it breathe while open.
        float scale = 0.62F * (1.0F + open * (0.05F + (float) Math.sin(time * 0.35F) * 0.04F));
        // Closed, the scale is a flat 0.62. Fully open, it breathes between 0.62 * 1.01 = 0.6262
        // and 0.62 * 1.09 = 0.6758.
        matrices.method_22905(scale, scale, scale);

        renderBook(matrices, buffers.getBuffer(class_1921.method_23580(TEXTURE)), light, time, open);
        // 15728880 is the maximum packed light value, so the glow pass ignores world lighting.
        renderBook(matrices, buffers.getBuffer(class_1921.method_23026(GLOW)), 15728880, time, open);

        matrices.method_22909();
    }

    private void renderBook(class_4587 matrices, class_4588 vertexConsumer, int light, float time, float open) {
        int overlay = class_4608.field_21444;

        // Over open 0..1, the covers swing from 16 to 68 degrees and the pages from 8 to 45. The
        // flutter amplitude is 0 when shut and up to 16 degrees when fully open.
        float cover = 16.0F + 52.0F * open;   // covers hinge open progressively
        float pages = 8.0F + 37.0F * open;    // pages fan open along with the covers
        float flutter = (float) Math.sin(time * 1.6F) * 16.0F * open; // delicate open-page tremor

        // The spine is drawn in the book's own frame. Each other part gets its own push and pop,
        // so the hinge rotations never stack on one another.
        spine.method_22698(matrices, vertexConsumer, light, overlay);

        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-cover));
        coverLeft.method_22698(matrices, vertexConsumer, light, overlay);
        matrices.method_22909();

        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(cover));
        coverRight.method_22698(matrices, vertexConsumer, light, overlay);
        matrices.method_22909();

        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-pages + flutter));
        pagesLeft.method_22698(matrices, vertexConsumer, light, overlay);
        matrices.method_22909();

        matrices.method_22903();
        // The right page takes 0.8 of the left page's flutter with the opposite sign, so the two
        // halves tremble unevenly.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(pages - flutter * 0.8F));
        pagesRight.method_22698(matrices, vertexConsumer, light, overlay);
        matrices.method_22909();

        // The gem idles slowly when shut; once open it rises, tilts and spins faster.
        matrices.method_22903();
        // Closed, the gem sits at y -0.15 with a 0.02 bob. Fully open, it sits at -0.22 with a
        // 0.04 bob at triple the frequency.
        matrices.method_46416(0.0F,
                -0.15F - 0.07F * open + (float) Math.sin(time * (0.1F + 0.2F * open)) * (0.02F + 0.02F * open),
                -0.05F * open);
        // The gem spins at 3 degrees per tick when shut and 12 when fully open.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(time * (3.0F + 9.0F * open)));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(25.0F * open));
        float gemScale = 0.7F + 0.15F * open;
        matrices.method_22905(gemScale, gemScale, gemScale);
        gem.method_22698(matrices, vertexConsumer, light, overlay);
        matrices.method_22909();
    }

    /** Progress 0..1: opens over 4 ticks, holds open until tick 24, then closes over 6 ticks. */
    static float openAmount(float elapsed) {
        // A negative elapsed, meaning a cast time ahead of the world clock, counts as shut.
        if (elapsed < 0.0F) return 0.0F;
        if (elapsed < 4.0F) {
            // For example, elapsed 2 gives 0.5.
            return elapsed / 4.0F;
        }
        float hold = 24.0F;
        if (elapsed < hold) return 1.0F;
        // For example, elapsed 27 gives 1 - 3/6 = 0.5. From 30 on, the max clamps the result to 0,
        // so the whole cycle spans GrimoireItem.CAST_ANIM_TICKS.
        return Math.max(0.0F, 1.0F - (elapsed - hold) / 6.0F);
    }

    /**
     * This extrapolates when t is outside 0..1. The callers here pass openAmount, which stays
     * within that range.
     */
    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
