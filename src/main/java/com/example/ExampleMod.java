/*
 * Every registration happens in static field initializers, so the item, particle types and boss
 * type exist as soon as this class loads; the client entrypoint and the tests reach them through
 * these public fields. onInitialize adds what cannot go in those initializers: the boss's default
 * attribute set and a hook run at the end of each server tick. In that hook the spell queue
 * advances first, then each player on the server's list is handed to the End gate check, in that
 * fixed order every tick.
 */
package com.example;

import com.example.entity.OmegaBossEntity;
import com.example.item.GrimoireItem;
import com.example.item.GrimoireSpells;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * The mod's main entrypoint: registers the Grimoire, the spell particles and the Omega boss, and
 * runs the spell queue and the End gate once per server tick.
 */
public class ExampleMod implements ModInitializer {
    /**
     * Namespace for every identifier built by id; ModLoadTest looks each registration up under
     * this same string, so changing it changes every registry key.
     */
    public static final String MOD_ID = "modid";

    /**
     * The settings cap the stack size at one book, and the registered instance returned is the one
     * kept, so registry lookups and this field are the same object.
     */
    public static final class_1792 GRIMOIRE = class_2378.method_10230(class_7923.field_41178, id("grimoire"),
            new GrimoireItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Each constant is a simple particle type registered under its own path; the client only gives
     * factories to types listed in PARTICLES, so a new constant also belongs in that list.
     */
    public static final class_2400 WARP_FLASH = particle("warp_flash");
    public static final class_2400 RIFT_SHADOW = particle("rift_shadow");
    public static final class_2400 COSMIC_SHARD = particle("cosmic_shard");
    public static final class_2400 MANA_SPARK = particle("mana_spark");
    public static final class_2400 VOID_RUNE = particle("void_rune");
    public static final class_2400 SPELL_CIRCLE = particle("spell_circle");
    public static final class_2400 COSMIC_EMBER = particle("cosmic_ember");
    public static final class_2400 DRAGON_FIRE = particle("dragon_fire");
    public static final class_2400 METEOR_SIGIL = particle("meteor_sigil");
    public static final class_2400 ASTRAL_BLAST = particle("astral_blast");
    public static final class_2400 VORTEX_SWIRL = particle("vortex_swirl");
    public static final class_2400 MANA_SURGE = particle("mana_surge");

    /** Every particle type above, for the client's factories. */
    public static final List<class_2400> PARTICLES = List.of(WARP_FLASH, RIFT_SHADOW, COSMIC_SHARD, MANA_SPARK,
            VOID_RUNE, SPELL_CIRCLE, COSMIC_EMBER, DRAGON_FIRE, METEOR_SIGIL, ASTRAL_BLAST, VORTEX_SWIRL, MANA_SURGE);

    /**
     * The two floats give the boss its width and height; the type carries no attributes itself,
     * which is why onInitialize registers them separately.
     */
    public static final class_1299<OmegaBossEntity> OMEGA_BOSS = class_2378.method_10230(class_7923.field_41177, id("omega_boss"),
            class_1299.class_1300.method_5903(OmegaBossEntity::new, class_1311.field_6302)
                    .method_17687(1.2F, 3.2F).method_5905("omega_boss"));

    @Override
    public void onInitialize() {
        // Pairs the boss type with createAttributes, whose maximum health is
        // OmegaBossEntity.MAX_HEALTH (300); RenderTest relies on 150 being half of it.
        FabricDefaultAttributeRegistry.register(OMEGA_BOSS, OmegaBossEntity.createAttributes());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs before the gate loop, so effects due this tick land before any player is moved.
            GrimoireSpells.tick();
            for (class_3222 player : server.method_3760().method_14571()) {
                // The gate check itself decides whom to move; this loop does not filter by
                // dimension or game mode.
                EndGatekeeper.checkPlayerPortal(player);
            }
        });
    }

    /**
     * For example, id("grimoire") yields modid:grimoire, the key ModLoadTest resolves.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    private static class_2400 particle(String name) {
        // Registers a particle type with no extra parameters and returns the registered instance
        // used by the constants above.
        return class_2378.method_10230(class_7923.field_41180, id(name), FabricParticleTypes.simple());
    }
}
