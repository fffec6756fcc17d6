/*
 * Runs once at client start and only wires client-side views onto objects ExampleMod created in
 * its static initializers: the boss renderer, a layer on player renderers for the held book, and
 * one particle factory per listed type.
 */
package com.example.client;

import com.example.ExampleMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_2400;
import net.minecraft.class_675;

/** The client entrypoint: the boss renderer, the held Grimoire layer and the particle factories. */
public class ExampleModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ExampleMod.OMEGA_BOSS, OmegaBossRenderer::new);
        // The callback is offered every living-entity renderer; only player renderers (class_1007)
        // get the Grimoire layer, so other mobs never draw it.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
            if (renderer instanceof class_1007 playerRenderer) {
                helper.register(new GrimoireFeatureRenderer(playerRenderer));
            }
        });
        for (class_2400 particle : ExampleMod.PARTICLES) {
            // All types share one factory constructor; any type missing from ExampleMod.PARTICLES
            // gets no factory here.
            ParticleFactoryRegistry.getInstance().register(particle, class_675.class_676::new);
        }
    }
}
