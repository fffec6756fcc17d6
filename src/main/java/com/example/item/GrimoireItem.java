package com.example.item;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * The Grimoire — a sentient spellbook relic. Right-click casts the attuned spell,
 * sneak + right-click cycles between spells. Each spell has its own cooldown,
 * stored server-side on the stack.
 */
public class GrimoireItem extends class_1792 implements FabricItem {

    /**
     * Indexed by the stored spell number; order must line up with COOLDOWNS and the cast switch.
     */
    public static final String[] SPELL_NAMES = {
            "§6§l☄ Celestial Meteor Call",
            "§5§l✧ Void Blink",
            "§9§l◉ Singularity Pull"
    };
    /**
     * In ticks at 20 per second; one entry per spell in SPELL_NAMES.
     */
    public static final int[] COOLDOWNS = {
            120,  // meteor: 6s
            60,   // blink: 3s
            200   // singularity: 10s
    };

    public GrimoireItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // ------------------------------------------------------------------
    // Persistent state (lives in the ItemStack's minecraft:custom_data)
    // ------------------------------------------------------------------

    /** Grimoire custom-data compound: spell, cd0..cd2, cast. Shared by client animation + server casting. */
    public static class_2487 getData(class_1799 stack) {
        // An absent component falls back to the empty default, so a fresh stack reads every key as
        // 0 and casts at once.
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    public static int getSpell(class_1799 stack) {
        // Clamped so stale or edited data beyond the table cannot index past SPELL_NAMES.
        return class_3532.method_15340(getData(stack).method_10550("spell"), 0, SPELL_NAMES.length - 1);
    }

    /** World tick the book was last cast; drives the open-and-hold animation. */
    public static long getCastTime(class_1799 stack) {
        class_2487 nbt = getData(stack);
        // Missing key yields a tick far in the past so openAmount sees the book closed.
        return nbt.method_10545("cast") ? nbt.method_10537("cast") : -100000L;
    }

    public static final int CAST_ANIM_TICKS = 30;

    /** Component updates (spell, cooldowns, cast time) shouldn't replay the equip animation. */
    @Override
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        // Without this, each rewrite of custom data makes the held item play its re-equip swing.
        return false;
    }

    // ------------------------------------------------------------------

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (world.field_9236) {
            // Casting and cycling happen on the server; the client only reports the result.
            // Sneaking passes so the client shows no swing for cycling; a normal use reports
            // success with a swing.
            return user.method_5715() ? class_1271.method_22428(stack)
                                      : class_1271.method_29237(stack, true);
        }

        class_3218 serverWorld = (class_3218) world;
        class_2487 nbt = getData(stack);
        long now = world.method_8510();

        if (user.method_5715()) {
            // Cycle the attuned spell.
            int next = (getSpell(stack) + 1) % SPELL_NAMES.length;
            nbt.method_10569("spell", next);
            // getData returns a compound that must be written back through this call; editing it
            // alone would not change the stack.
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_17481, class_3419.field_15248, 1.2f, 0.9f + next * 0.15f);
            serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_26980, class_3419.field_15248, 1.0f, 1.0f + next * 0.25f);
            user.method_7353(class_2561.method_43470("§d✦ Grimoire attuned: " + SPELL_NAMES[next]), true);
            return class_1271.method_22428(stack);
        }

        // Cast the attuned spell if its channel is off cooldown.
        int spell = getSpell(stack);
        // Absent keys read as 0, so a spell that has never been cast is ready immediately.
        long readyAt = nbt.method_10537("cd" + spell);
        if (now < readyAt) {
            // Example: 30 ticks left shows "1.5s".
            float secs = (readyAt - now) / 20f;
            user.method_7353(class_2561.method_43470("§c✖ " + SPELL_NAMES[spell] + " §7is recharging... §f"
                    + String.format("%.1f", secs) + "s"), true);
            return class_1271.method_22431(stack);
        }

        boolean cast = switch (spell) {
            case 0 -> GrimoireSpells.castMeteor(serverWorld, user);
            // Blink needs a server player; any other user makes the cast fail and leaves the
            // cooldown untouched.
            case 1 -> user instanceof class_3222 sp && GrimoireSpells.castBlink(serverWorld, sp);
            default -> GrimoireSpells.castSingularity(serverWorld, user);
        };
        if (!cast) {
            return class_1271.method_22431(stack);
        }

        // Cooldown and cast tick are only written after a successful cast, so a failed spell costs
        // nothing.
        nbt.method_10544("cd" + spell, now + COOLDOWNS[spell]);
        // Start the open-and-hold animation (the server's ItemStack copy is what gets synced).
        nbt.method_10544("cast", now);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        GrimoireSpells.bookCastFx(serverWorld, user, hand);
        return class_1271.method_29237(stack, false);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("§7Mythic Spellbook • Sentient Relic"));
        tooltip.add(class_2561.method_43470("§3§o\"The Riftwalker's own tome, still"));
        tooltip.add(class_2561.method_43470("§3§owhispering of collapsing stars.\""));
        tooltip.add(class_2561.method_43470(" "));
        tooltip.add(class_2561.method_43470("§fAttuned: " + SPELL_NAMES[getSpell(stack)]));
        tooltip.add(class_2561.method_43470("§6☄ Meteor Call §7— grief-free rift meteor (6s)"));
        tooltip.add(class_2561.method_43470("§5✧ Void Blink §7— warp 12 blocks, leave a decoy (3s)"));
        tooltip.add(class_2561.method_43470("§9◉ Singularity §7— black hole pulls & shreds foes (10s)"));
        tooltip.add(class_2561.method_43470(" "));
        tooltip.add(class_2561.method_43470("§8Right-click: Cast  •  Sneak + Right-click: Cycle"));
    }
}
