/*
 * Loads the mod through Fabric Loader and checks by registry lookup that the item and boss type
 * under modid are the very instances ExampleMod holds, and that each of the twelve particle names
 * resolves. The names are written out here, so a particle added to ExampleMod is covered only once
 * its name is added to this list.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void entrypointsRegisterTheItemTheBossAndTheTwelveParticles() throws Exception {
        FabricLoaderImpl.load();
        assertSame(ExampleMod.GRIMOIRE, class_7923.field_41178.method_10223(class_2960.method_60655("modid", "grimoire")));
        assertSame(ExampleMod.OMEGA_BOSS, class_7923.field_41177.method_10223(class_2960.method_60655("modid", "omega_boss")));
        for (String name : new String[] {"warp_flash", "rift_shadow", "cosmic_shard", "mana_spark", "void_rune", "spell_circle",
                "cosmic_ember", "dragon_fire", "meteor_sigil", "astral_blast", "vortex_swirl", "mana_surge"}) {
            assertNotNull(class_7923.field_41180.method_10223(class_2960.method_60655("modid", name)), name);
        }
    }
}
