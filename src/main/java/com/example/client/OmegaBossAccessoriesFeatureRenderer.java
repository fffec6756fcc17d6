/*
 * Draws extra animated pieces on top of an OmegaBossEntity. The constructor builds twenty-one
 * named parts once. method_4199 then draws all of them twice per call through renderAccessories:
 * first with ACCESSORIES_TEXTURE and the caller's light, then with ACCESSORIES_GLOW_TEXTURE and a
 * fixed light value. Inside renderAccessories, the head, torso, wing, arm, tail and book groups
 * are placed from field_3398 or field_3391 of this.method_17165(), while the four soulFlame orbs
 * use only the incoming matrices. Every motion is a sine or cosine of entity.field_6012 plus
 * tickDelta, so both passes produce identical geometry, with the wing speed and book pose chosen
 * by entity.isPhase2() and entity.isSpellCasting().
 */
package com.example.client;

import com.example.entity.OmegaBossEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_7833;

/**
 * Keeps its own part tree, separate from the entity's model. It only reads the model's field_3398
 * and field_3391, and briefly rewrites the two field_3398 angles while drawing the head pieces.
 */
class OmegaBossAccessoriesFeatureRenderer extends class_3887<OmegaBossEntity, class_572<OmegaBossEntity>> {
    /**
     * Both identifiers point into the "modid" namespace. The plain texture is bound with
     * method_23580 for the first pass, and the glow texture with method_23026 for the second.
     */
    private static final class_2960 ACCESSORIES_TEXTURE = class_2960.method_60655("modid", "textures/entity/omega_boss_spirit.png");
    private static final class_2960 ACCESSORIES_GLOW_TEXTURE = class_2960.method_60655("modid", "textures/entity/omega_boss_spirit_glow.png");
    /**
     * Each part field is fetched once in the constructor by the same string it was added under.
     * Every part is drawn once per pass, except soulFlame, which the orb loop draws four times at
     * different places.
     */
    private final class_630 headAccessories;
    private final class_630 torsoAccessories;
    private final class_630 leftWing;
    private final class_630 rightWing;
    /**
     * The six tail segments are drawn in order, with no matching method_22909 between them. Their
     * transforms therefore stack, and each segment is placed relative to the one before it.
     */
    private final class_630 tailSeg1;
    private final class_630 tailSeg2;
    private final class_630 tailSeg3;
    private final class_630 tailSeg4;
    private final class_630 tailSeg5;
    private final class_630 tailSeg6;
    /**
     * Left and right pieces are built as mirror images across x = 0. For example, the left
     * pauldron's base box spans x -2.0 to 2.5 and the right one spans -2.5 to 2.0.
     */
    private final class_630 leftPauldron;
    private final class_630 rightPauldron;
    private final class_630 leftClaws;
    private final class_630 rightClaws;
    private final class_630 soulFlame;
    /**
     * Each of the six book parts is drawn by one of the two branches in renderAccessories,
     * depending on entity.isSpellCasting().
     */
    private final class_630 bookSpine;
    private final class_630 bookCoverLeft;
    private final class_630 bookCoverRight;
    private final class_630 bookPagesLeft;
    private final class_630 bookPagesRight;
    private final class_630 bookGem;

    /**
     * Builds every part definition under root with method_32117, turns the tree into rootPart, and
     * then looks each part up by name. Every part uses class_5603.field_27701, so all placement
     * happens in renderAccessories through the matrices.
     */
    public OmegaBossAccessoriesFeatureRenderer(class_3883<OmegaBossEntity, class_572<OmegaBossEntity>> context) {
        super(context);
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        // Pairs of boxes with the same method_32101 arguments are mirrored in x. For example, 3.0
        // with width 2.2 spans 3.0 to 5.2, and its partner -5.2 with width 2.2 spans -5.2 to -3.0.
        // The same holds for the 72 and 80 pairs.
        root.method_32117("head_acc", class_5606.method_32108()
                .method_32101(0, 0).method_32097(-3.5f, -6.5f, -2.5f, 7.0f, 6.5f, 5.5f)
                .method_32101(14, 0).method_32097(-2.5f, -3.5f, -7.5f, 5.0f, 3.5f, 5.0f)
                .method_32101(24, 0).method_32097(-2.0f, -3.0f, -9.0f, 4.0f, 2.5f, 1.5f)
                .method_32101(0, 16).method_32097(-2.0f, -1.0f, -8.0f, 4.0f, 1.6f, 5.5f)
                .method_32101(10, 16).method_32097(-3.8f, -6.8f, -4.0f, 7.6f, 1.8f, 2.5f)
                .method_32101(96, 0).method_32097(-1.2f, -11.5f, -1.0f, 2.4f, 5.0f, 2.0f)
                .method_32101(104, 0).method_32097(1.0f, -10.0f, -0.8f, 1.6f, 3.8f, 1.6f)
                .method_32101(104, 0).method_32097(-2.6f, -10.0f, -0.8f, 1.6f, 3.8f, 1.6f)
                .method_32101(64, 0).method_32097(3.0f, -7.5f, -0.5f, 2.2f, 3.2f, 2.4f)
                .method_32101(72, 0).method_32097(4.6f, -11.0f, 0.6f, 2.6f, 4.5f, 2.6f)
                .method_32101(80, 0).method_32097(6.8f, -15.5f, 1.8f, 2.0f, 5.0f, 2.2f)
                .method_32101(64, 0).method_32097(-5.2f, -7.5f, -0.5f, 2.2f, 3.2f, 2.4f)
                .method_32101(72, 0).method_32097(-7.2f, -11.0f, 0.6f, 2.6f, 4.5f, 2.6f)
                .method_32101(80, 0).method_32097(-8.8f, -15.5f, 1.8f, 2.0f, 5.0f, 2.2f)
                .method_32101(0, 32).method_32097(-2.0f, 0.0f, -1.5f, 4.0f, 3.0f, 3.5f),
                class_5603.field_27701);
        // The eight boxes sharing method_32101(20, 32) form four mirrored pairs at y 1.5, 4.0, 6.5
        // and 9.0. For example, 1.6 plus 2.9 ends at 4.5, matching the partner that starts at
        // -4.5.
        root.method_32117("torso_acc", class_5606.method_32108()
                .method_32101(0, 32).method_32097(-1.5f, 0.0f, 0.5f, 3.0f, 12.0f, 2.5f)
                .method_32101(8, 32).method_32097(-4.0f, 1.0f, -2.0f, 8.0f, 3.0f, 4.0f)
                .method_32101(20, 32).method_32097(1.6f, 1.5f, -2.5f, 2.9f, 1.5f, 4.5f)
                .method_32101(20, 32).method_32097(-4.5f, 1.5f, -2.5f, 2.9f, 1.5f, 4.5f)
                .method_32101(20, 32).method_32097(1.5f, 4.0f, -2.8f, 3.3f, 1.5f, 5.0f)
                .method_32101(20, 32).method_32097(-4.8f, 4.0f, -2.8f, 3.3f, 1.5f, 5.0f)
                .method_32101(20, 32).method_32097(1.4f, 6.5f, -2.5f, 3.1f, 1.5f, 4.5f)
                .method_32101(20, 32).method_32097(-4.5f, 6.5f, -2.5f, 3.1f, 1.5f, 4.5f)
                .method_32101(20, 32).method_32097(1.2f, 9.0f, -2.0f, 2.8f, 1.5f, 3.8f)
                .method_32101(20, 32).method_32097(-4.0f, 9.0f, -2.0f, 2.8f, 1.5f, 3.8f)
                .method_32101(32, 32).method_32097(-2.0f, 3.5f, -1.5f, 4.0f, 4.0f, 3.0f)
                .method_32101(40, 32).method_32097(-1.2f, 4.3f, -1.0f, 2.4f, 2.4f, 2.0f),
                class_5603.field_27701);
        // Each box here has a twin in right_wing with x replaced by -(x + width). For example, the
        // box at 9.0 with width 13.0 becomes -22.0. The three thin 0.3-deep boxes share that rule.
        root.method_32117("left_wing", class_5606.method_32108()
                .method_32101(64, 64).method_32097(0.0f, -10.0f, 0.0f, 7.0f, 10.0f, 4.0f)
                .method_32101(74, 64).method_32097(6.5f, -11.0f, 3.5f, 3.5f, 3.0f, 2.0f)
                .method_32101(80, 64).method_32097(9.0f, -16.5f, 3.5f, 2.0f, 5.5f, 2.0f)
                .method_32101(86, 64).method_32097(9.0f, -10.5f, 4.0f, 13.0f, 3.5f, 5.0f)
                .method_32101(86, 64).method_32097(8.5f, -1.5f, 3.5f, 10.0f, 8.0f, 4.0f)
                .method_32101(86, 64).method_32097(7.5f, 7.5f, 3.0f, 7.0f, 9.0f, 2.5f)
                .method_32101(64, 76).method_32097(2.0f, -1.0f, 2.0f, 18.0f, 11.0f, 0.3f)
                .method_32101(64, 94).method_32097(3.0f, 9.0f, 2.5f, 14.0f, 12.0f, 0.3f)
                .method_32101(96, 94).method_32097(4.0f, 20.0f, 2.5f, 10.0f, 8.5f, 0.3f),
                class_5603.field_27701);
        // Mirror of left_wing. Keep the two lists in step, since renderAccessories applies
        // mirrored angles and offsets to them and expects symmetric geometry.
        root.method_32117("right_wing", class_5606.method_32108()
                .method_32101(64, 64).method_32097(-7.0f, -10.0f, 0.0f, 7.0f, 10.0f, 4.0f)
                .method_32101(74, 64).method_32097(-10.0f, -11.0f, 3.5f, 3.5f, 3.0f, 2.0f)
                .method_32101(80, 64).method_32097(-11.0f, -16.5f, 3.5f, 2.0f, 5.5f, 2.0f)
                .method_32101(86, 64).method_32097(-22.0f, -10.5f, 4.0f, 13.0f, 3.5f, 5.0f)
                .method_32101(86, 64).method_32097(-18.5f, -1.5f, 3.5f, 10.0f, 8.0f, 4.0f)
                .method_32101(86, 64).method_32097(-14.5f, 7.5f, 3.0f, 7.0f, 9.0f, 2.5f)
                .method_32101(64, 76).method_32097(-20.0f, -1.0f, 2.0f, 18.0f, 11.0f, 0.3f)
                .method_32101(64, 94).method_32097(-17.0f, 9.0f, 2.5f, 14.0f, 12.0f, 0.3f)
                .method_32101(96, 94).method_32097(-14.0f, 20.0f, 2.5f, 10.0f, 8.5f, 0.3f),
                class_5603.field_27701);
        // The segment widths shrink from 5.6 through 4.8, 4.0, 3.4 and 2.8 to 2.2. Only this first
        // segment carries a second, thin box.
        root.method_32117("tail_seg1", class_5606.method_32108()
                .method_32101(0, 64).method_32097(-2.8f, 0.0f, -1.5f, 5.6f, 4.0f, 3.0f)
                .method_32101(48, 64).method_32097(-0.4f, -2.0f, 1.5f, 0.8f, 6.5f, 3.5f),
                class_5603.field_27701);
        root.method_32117("tail_seg2", class_5606.method_32108()
                .method_32101(8, 64).method_32097(-2.4f, 0.0f, -2.0f, 4.8f, 4.5f, 4.0f),
                class_5603.field_27701);
        root.method_32117("tail_seg3", class_5606.method_32108()
                .method_32101(16, 64).method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 4.5f, 4.0f),
                class_5603.field_27701);
        root.method_32117("tail_seg4", class_5606.method_32108()
                .method_32101(24, 64).method_32097(-1.7f, 0.0f, -1.7f, 3.4f, 4.5f, 3.5f),
                class_5603.field_27701);
        root.method_32117("tail_seg5", class_5606.method_32108()
                .method_32101(32, 64).method_32097(-1.4f, 0.0f, -2.0f, 2.8f, 4.0f, 4.0f),
                class_5603.field_27701);
        root.method_32117("tail_seg6", class_5606.method_32108()
                .method_32101(40, 64).method_32097(-1.1f, 0.0f, -1.7f, 2.2f, 3.5f, 3.5f),
                class_5603.field_27701);
        // The two pauldrons use the same sizes, with x starts of -2.0 and -2.5 so that each spans
        // the other's range negated. The same applies to the second box: -0.2 to 2.2 versus -2.2
        // to 0.2.
        root.method_32117("left_pauldron", class_5606.method_32108()
                .method_32101(64, 32).method_32097(-2.0f, -2.0f, -2.5f, 4.5f, 4.0f, 5.0f)
                .method_32101(74, 32).method_32097(-0.2f, -6.0f, -1.2f, 2.4f, 4.5f, 2.4f),
                class_5603.field_27701);
        root.method_32117("right_pauldron", class_5606.method_32108()
                .method_32101(64, 32).method_32097(-2.5f, -2.0f, -2.5f, 4.5f, 4.0f, 5.0f)
                .method_32101(74, 32).method_32097(-2.2f, -6.0f, -1.2f, 2.4f, 4.5f, 2.4f),
                class_5603.field_27701);
        // The first two boxes are the same in both claw parts. The four 108/32 finger boxes are
        // mirrored, for example -1.9..-0.5 on the left versus 0.5..1.9 on the right.
        root.method_32117("left_claws", class_5606.method_32108()
                .method_32101(88, 32).method_32097(-1.4f, 0.0f, -1.5f, 2.8f, 6.5f, 3.0f)
                .method_32101(96, 32).method_32097(-1.5f, 6.0f, -1.8f, 3.0f, 4.5f, 3.6f)
                .method_32101(108, 32).method_32097(-1.9f, 10.0f, -1.8f, 1.4f, 4.3f, 1.0f)
                .method_32101(108, 32).method_32097(-0.7f, 10.5f, -1.0f, 1.2f, 5.3f, 1.0f)
                .method_32101(108, 32).method_32097(0.3f, 11.0f, 0.0f, 1.2f, 5.8f, 1.0f)
                .method_32101(108, 32).method_32097(1.1f, 10.0f, 1.0f, 1.2f, 4.8f, 0.8f),
                class_5603.field_27701);
        root.method_32117("right_claws", class_5606.method_32108()
                .method_32101(88, 32).method_32097(-1.4f, 0.0f, -1.5f, 2.8f, 6.5f, 3.0f)
                .method_32101(96, 32).method_32097(-1.5f, 6.0f, -1.8f, 3.0f, 4.5f, 3.6f)
                .method_32101(108, 32).method_32097(0.5f, 10.0f, -1.8f, 1.4f, 4.3f, 1.0f)
                .method_32101(108, 32).method_32097(-0.5f, 10.5f, -1.0f, 1.2f, 5.3f, 1.0f)
                .method_32101(108, 32).method_32097(-1.5f, 11.0f, 0.0f, 1.2f, 5.8f, 1.0f)
                .method_32101(108, 32).method_32097(-2.3f, 10.0f, 1.0f, 1.2f, 4.8f, 0.8f),
                class_5603.field_27701);
        // One small box, reused for all four orbiting copies drawn in renderAccessories.
        root.method_32117("soul_flame", class_5606.method_32108()
                .method_32101(112, 0).method_32097(-1.5f, -2.0f, -1.5f, 3.0f, 4.0f, 3.0f),
                class_5603.field_27701);
        // The spine, covers and pages all share the y range around -3.75 to 3.75, or -3.4 to 3.4
        // for the pages. The covers and pages start at x = 0 and extend outward to either side.
        root.method_32117("book_spine", class_5606.method_32108()
                .method_32101(0, 48).method_32097(-0.5f, -3.75f, -0.9f, 1.0f, 7.5f, 1.8f),
                class_5603.field_27701);
        root.method_32117("book_cover_left", class_5606.method_32108()
                .method_32101(8, 48).method_32097(0.0f, -3.75f, -0.8f, 5.5f, 7.5f, 0.5f),
                class_5603.field_27701);
        root.method_32117("book_cover_right", class_5606.method_32108()
                .method_32101(24, 48).method_32097(-5.5f, -3.75f, -0.8f, 5.5f, 7.5f, 0.5f),
                class_5603.field_27701);
        root.method_32117("book_pages_left", class_5606.method_32108()
                .method_32101(40, 48).method_32097(0.2f, -3.4f, -0.6f, 4.8f, 6.8f, 1.2f),
                class_5603.field_27701);
        root.method_32117("book_pages_right", class_5606.method_32108()
                .method_32101(40, 48).method_32097(-5.0f, -3.4f, -0.6f, 4.8f, 6.8f, 1.2f),
                class_5603.field_27701);
        // A 2-unit cube centred on its own origin.
        root.method_32117("book_gem", class_5606.method_32108()
                .method_32101(54, 48).method_32097(-1.0f, -1.0f, -1.0f, 2.0f, 2.0f, 2.0f),
                class_5603.field_27701);
        // Each name passed to method_32086 below must equal a name given to method_32117 above.
        // Renaming a part in only one of the two places breaks the lookup for that field.
        class_630 rootPart = root.method_32112(128, 128);
        this.headAccessories = rootPart.method_32086("head_acc");
        this.torsoAccessories = rootPart.method_32086("torso_acc");
        this.leftWing = rootPart.method_32086("left_wing");
        this.rightWing = rootPart.method_32086("right_wing");
        this.tailSeg1 = rootPart.method_32086("tail_seg1");
        this.tailSeg2 = rootPart.method_32086("tail_seg2");
        this.tailSeg3 = rootPart.method_32086("tail_seg3");
        this.tailSeg4 = rootPart.method_32086("tail_seg4");
        this.tailSeg5 = rootPart.method_32086("tail_seg5");
        this.tailSeg6 = rootPart.method_32086("tail_seg6");
        this.leftPauldron = rootPart.method_32086("left_pauldron");
        this.rightPauldron = rootPart.method_32086("right_pauldron");
        this.leftClaws = rootPart.method_32086("left_claws");
        this.rightClaws = rootPart.method_32086("right_claws");
        this.soulFlame = rootPart.method_32086("soul_flame");
        this.bookSpine = rootPart.method_32086("book_spine");
        this.bookCoverLeft = rootPart.method_32086("book_cover_left");
        this.bookCoverRight = rootPart.method_32086("book_cover_right");
        this.bookPagesLeft = rootPart.method_32086("book_pages_left");
        this.bookPagesRight = rootPart.method_32086("book_pages_right");
        this.bookGem = rootPart.method_32086("book_gem");
    }

    /**
     * Nothing is drawn when entity.method_5767() is true. Otherwise the same matrices go through
     * renderAccessories twice, and that method leaves them as it found them, so the second pass
     * starts from the same state as the first.
     */
    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light,
                        OmegaBossEntity entity, float limbAngle, float limbDistance,
                        float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // Returning here skips both passes, so neither texture is drawn.
        if (entity.method_5767()) return;
        // First pass, with the caller's light value and class_4608.field_21444 as overlay.
        class_4588 baseConsumer = vertexConsumers.getBuffer(
                class_1921.method_23580(ACCESSORIES_TEXTURE));
        renderAccessories(matrices, baseConsumer, light, class_4608.field_21444, entity, tickDelta);

        // Second pass with the glow texture at full brightness
        class_4588 glowConsumer = vertexConsumers.getBuffer(
                class_1921.method_23026(ACCESSORIES_GLOW_TEXTURE));
        // Uses the same overlay and entity and the same tickDelta as the first pass. All motion
        // comes from those values, so every piece lands on the same spot as in the base pass.
        renderAccessories(matrices, glowConsumer, 15728880, class_4608.field_21444, entity, tickDelta);
    }

    /**
     * Each group sits between a method_22903 and its matching method_22909, and every opening call
     * is closed before the method returns. Groups draw in a fixed order: head, torso, wings, arm
     * pieces, tail, orbs, book.
     */
    private void renderAccessories(class_4587 matrices, class_4588 vertices, int light, int overlay,
                                   OmegaBossEntity entity, float tickDelta) {
        matrices.method_22903();
        // Clamp head rotation temporarily so head accessories don't swing too far, then restore it
        float originalHeadYaw = this.method_17165().field_3398.field_3675;
        float originalHeadPitch = this.method_17165().field_3398.field_3654;
        this.method_17165().field_3398.field_3675 = class_3532.method_15363(originalHeadYaw, -0.78f, 0.78f);
        this.method_17165().field_3398.field_3654 = class_3532.method_15363(originalHeadPitch, -0.60f, 0.60f);
        this.method_17165().field_3398.method_22703(matrices);
        headAccessories.method_22698(matrices, vertices, light, overlay);
        // Both angles are written back right after the draw. field_3398 therefore leaves this
        // block as it entered, so the second pass and any later reader see the unclamped values.
        this.method_17165().field_3398.field_3675 = originalHeadYaw;
        this.method_17165().field_3398.field_3654 = originalHeadPitch;
        matrices.method_22909();
        matrices.method_22903();
        // The torso pieces follow field_3391 and are then multiplied by corePulse on all three
        // axes.
        this.method_17165().field_3391.method_22703(matrices);
        // corePulse = 1 + sin(0.12 * t) * 0.05, where t is field_6012 plus tickDelta. It stays
        // between 0.95 and 1.05 and repeats about every 52 ticks.
        float timePulse = (entity.field_6012 + tickDelta) * 0.08f;
        float corePulse = 1.0f + (float) Math.sin(timePulse * 1.5f) * 0.05f;
        matrices.method_22905(corePulse, corePulse, corePulse);
        torsoAccessories.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();

        // Phase 2 raises both the speed and the amplitude. flap ranges over ±0.22 normally and
        // ±0.38 in phase 2, with sin periods of about 70 and 39 ticks.
        float wingSpeed = entity.isPhase2() ? 0.16f : 0.09f;
        float time = (entity.field_6012 + tickDelta) * wingSpeed;
        float flap = (float) Math.sin(time) * (entity.isPhase2() ? 0.38f : 0.22f);
        matrices.method_22903();
        this.method_17165().field_3391.method_22703(matrices);
        // This offset is shared by both wings because it is applied inside the outer bracket,
        // before each wing opens its own.
        matrices.method_22904(0.0, -0.18, 0.26);
        matrices.method_22903();
        matrices.method_22904(0.22, -0.06, 0.0);
        // With flap at ±0.22, the first angle ranges from -38.16 to -25.84 degrees and the second
        // from -19.08 to -12.92. In phase 2 the first widens to -42.64 to -21.36.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-32.0f - flap * 28.0f));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(-16.0f - flap * 14.0f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(10.0f));
        matrices.method_22905(1.4f, 1.4f, 1.4f);
        leftWing.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
        matrices.method_22903();
        // The right wing uses the negated x offset and negated angles of the left wing. The
        // 10-degree rotation and the 1.4 factor stay the same, so the two wings flap as mirror
        // images.
        matrices.method_22904(-0.22, -0.06, 0.0);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(32.0f + flap * 28.0f));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(16.0f + flap * 14.0f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(10.0f));
        matrices.method_22905(1.4f, 1.4f, 1.4f);
        rightWing.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
        // Closes the bracket opened before the shared wing offset.
        matrices.method_22909();
        matrices.method_22903();
        this.method_17165().field_3391.method_22703(matrices);
        // armDrift stays between -0.03 and 0.03. The left pieces add it and the right pieces
        // subtract it, so the two sides bob in opposite directions.
        float armFloatTime = (entity.field_6012 + tickDelta) * 0.08f;
        float armDrift = (float) Math.sin(armFloatTime) * 0.03f;
        matrices.method_22903();
        // The left pauldron is offset 0.44 on x and tilted -14 degrees, while the right one uses
        // -0.44 and +14.
        matrices.method_22904(0.44, 0.02 + armDrift, 0.0);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(-14.0f));
        leftPauldron.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
        matrices.method_22903();
        matrices.method_22904(-0.44, 0.02 - armDrift, 0.0);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(14.0f));
        rightPauldron.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
        matrices.method_22903();
        // Claws sit further out than the pauldrons, at ±0.68 with 0.18 on y. Each claw gets three
        // rotations: a fixed ±24, a swinging one, and a fixed ±12.
        matrices.method_22904(0.68, 0.18 + armDrift, -0.05);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(-24.0f));
        // The swinging angle is 18 + cos(t * 0.08) * 6, so it ranges from 12 to 24 degrees. The
        // right claw subtracts the cosine and so swings opposite to the left.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(18.0f + (float) Math.cos(armFloatTime) * 6.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-12.0f));
        leftClaws.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
        matrices.method_22903();
        matrices.method_22904(-0.68, 0.18 - armDrift, -0.05);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(24.0f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(18.0f - (float) Math.cos(armFloatTime) * 6.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(12.0f));
        rightClaws.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
        matrices.method_22909();
        matrices.method_22903();
        this.method_17165().field_3391.method_22703(matrices);
        // The tail is anchored at 0.68 on y from field_3391. Every later segment offset is added
        // on top of this.
        matrices.method_22904(0.0, 0.68, 0.02);
        // Each segment uses tailWave shifted back by 0.3 more than the previous one (0, 0.3 ...
        // 1.5), so the swing travels down the tail. The amplitudes grow from 5 to 15 degrees on
        // one rotation and from 4 to 10 on the other.
        float tailWave = (entity.field_6012 + tickDelta) * 0.12f;
        matrices.method_22907(class_7833.field_40714.rotationDegrees(12.0f + (float) Math.sin(tailWave) * 5.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.cos(tailWave * 0.7f) * 4.0f));
        tailSeg1.method_22698(matrices, vertices, light, overlay);
        // No method_22909 comes before this offset. Segment 2 inherits segment 1's offset and both
        // of its rotations, and so on down to segment 6.
        matrices.method_22904(0.0, 0.24, 0.02);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(16.0f + (float) Math.sin(tailWave - 0.3f) * 7.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.cos(tailWave * 0.7f - 0.3f) * 5.0f));
        tailSeg2.method_22698(matrices, vertices, light, overlay);
        matrices.method_22904(0.0, 0.26, 0.05);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(14.0f + (float) Math.sin(tailWave - 0.6f) * 9.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.cos(tailWave * 0.7f - 0.6f) * 6.0f));
        tailSeg3.method_22698(matrices, vertices, light, overlay);
        matrices.method_22904(0.0, 0.26, 0.06);
        // The base angle turns negative from segment 4 on, going from +14 to -24. This bends the
        // lower tail back the other way relative to the upper three segments.
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-24.0f + (float) Math.sin(tailWave - 0.9f) * 11.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.cos(tailWave * 0.7f - 0.9f) * 8.0f));
        tailSeg4.method_22698(matrices, vertices, light, overlay);
        matrices.method_22904(0.0, 0.24, -0.06);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-32.0f + (float) Math.sin(tailWave - 1.2f) * 13.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.cos(tailWave * 0.7f - 1.2f) * 9.0f));
        tailSeg5.method_22698(matrices, vertices, light, overlay);
        matrices.method_22904(0.0, 0.22, -0.08);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-22.0f + (float) Math.sin(tailWave - 1.5f) * 15.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees((float) Math.cos(tailWave * 0.7f - 1.5f) * 10.0f));
        tailSeg6.method_22698(matrices, vertices, light, overlay);
        // A single call closes the whole chain. The orbs that follow therefore start from the
        // matrices as they were when renderAccessories was entered, not from field_3391.
        matrices.method_22909();
        // Four soulFlame copies are spaced a quarter turn apart, since i * π/2 gives 0, π/2, π and
        // 3π/2. They circle at radius 1.7 and advance 0.045 per tick.
        for (int i = 0; i < 4; i++) {
            double orbAngle = (entity.field_6012 + tickDelta) * 0.045 + i * Math.PI * 0.5;
            double orbDist = 1.7;
            // orbY = sin(...) * 0.22 - 0.08, so each orb rises and falls between -0.30 and 0.14.
            // The term i * 1.5 keeps the four orbs out of step with one another.
            double orbY = Math.sin((entity.field_6012 + tickDelta) * 0.08 + i * 1.5) * 0.22 - 0.08;

            matrices.method_22903();
            matrices.method_22904(Math.cos(orbAngle) * orbDist, orbY, Math.sin(orbAngle) * orbDist);
            // Each orb spins 4 degrees per tick plus 90 degrees per index. The 0.85/1.15/0.85
            // factors after it stretch y relative to x and z.
            matrices.method_22907(class_7833.field_40716.rotationDegrees((float) ((entity.field_6012 + tickDelta) * 4.0 + i * 90)));
            matrices.method_22907(class_7833.field_40714.rotationDegrees(20.0f));
            matrices.method_22905(0.85f, 1.15f, 0.85f);
            soulFlame.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
        }
        // The book is positioned from field_3391. Its spine takes the branch's transforms
        // directly, and every other book part adds its own rotation inside a separate bracket so
        // that those rotations do not stack.
        matrices.method_22903();
        this.method_17165().field_3391.method_22703(matrices);
        float bookTime = entity.field_6012 + tickDelta;
        // Casting moves the book to (0.38, 0.08, -0.65), spreads it wider, flutters the pages and
        // spins the gem faster. The idle branch uses smaller, slower motions with no overall pulse
        // factor.
        if (entity.isSpellCasting()) {
            float castBob = (float) Math.sin(bookTime * 0.18f) * 0.05f;
            matrices.method_22904(0.38, 0.08 + castBob, -0.65);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(28.0f + (float) Math.sin(bookTime * 0.15f) * 4.0f));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-35.0f));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(-12.0f));
            // pulse ranges from 0.99 to 1.11. It is applied before the spine is drawn, so every
            // book part in this branch is affected by it.
            float pulse = 1.05f + (float) Math.sin(bookTime * 0.35f) * 0.06f;
            matrices.method_22905(pulse, pulse, pulse);
            bookSpine.method_22698(matrices, vertices, light, overlay);
            matrices.method_22903();
            // The covers open to ±68 degrees here, against ±16 when idle.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-68.0f));
            bookCoverLeft.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(68.0f));
            bookCoverRight.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            // pageFlutter ranges over ±16. The left pages therefore move from -61 to -29 degrees,
            // and the right pages, at 0.8 times the flutter, from 32.2 to 57.8, so the two sides
            // never mirror exactly.
            float pageFlutter = (float) Math.sin(bookTime * 1.6f) * 16.0f;
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-45.0f + pageFlutter));
            bookPagesLeft.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(45.0f - pageFlutter * 0.8f));
            bookPagesRight.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            matrices.method_22903();
            // The gem bobs by ±0.04 around -0.22 and turns 12 degrees per tick while casting,
            // compared with 3 degrees per tick when idle.
            matrices.method_22904(0.0, -0.22 + Math.sin(bookTime * 0.3f) * 0.04, -0.05);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(bookTime * 12.0f));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(25.0f));
            matrices.method_22905(0.85f, 0.85f, 0.85f);
            bookGem.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
        } else {
            // The idle pose sits at (0.52, 0.18, -0.36), with a ±0.05 bob and slow ±3-degree sways
            // on two of the three rotations.
            float idleBob = (float) Math.sin(bookTime * 0.08f) * 0.05f;
            matrices.method_22904(0.52, 0.18 + idleBob, -0.36);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(16.0f + (float) Math.sin(bookTime * 0.06f) * 3.0f));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-24.0f));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(6.0f + (float) Math.cos(bookTime * 0.05f) * 3.0f));
            bookSpine.method_22698(matrices, vertices, light, overlay);
            matrices.method_22903();
            // The covers open only ±16 degrees and the pages ±8 degrees, with no flutter.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-16.0f));
            bookCoverLeft.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(16.0f));
            bookCoverRight.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-8.0f));
            bookPagesLeft.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(8.0f));
            bookPagesRight.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
            matrices.method_22903();
            // The idle gem bobs ±0.02 around -0.15 and is drawn at factor 0.7, against 0.85 while
            // casting.
            matrices.method_22904(0.0, -0.15 + Math.sin(bookTime * 0.1f) * 0.02, 0.0);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(bookTime * 3.0f));
            matrices.method_22905(0.7f, 0.7f, 0.7f);
            bookGem.method_22698(matrices, vertices, light, overlay);
            matrices.method_22909();
        }
        // Closes the book bracket, which leaves the matrices as they were at entry for the second
        // pass.
        matrices.method_22909();
    }
}
