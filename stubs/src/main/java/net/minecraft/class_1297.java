// Stand-in for Minecraft 1.21.1: class_1297 (Entity): position, look, velocity, world membership. Built and run here only, never shipped.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    public int field_6012;
    public float field_6017;
    public boolean field_6037;
    private final class_1299<?> type;
    class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private int fireTicks, portalCooldown;
    private boolean sneaking, invisible;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    /** The game's per-tick update; the stand-in only ages the entity. */
    public void method_5773() {
        field_6012++;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public boolean method_5805() {
        // Always true here, so no entity is ever reported dead, while Minecraft returns false once
        // the entity has been removed.
        return true;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5859(double x, double y, double z) {
        method_23327(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public float method_17682() {
        return type.height;
    }

    public float method_5751() {
        return type.height * 0.85F;
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_5751(), z);
    }

    public class_238 method_5829() {
        double w = type.width / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The unit look vector from yaw and pitch, as the game computes it. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), yw = Math.toRadians(-yaw);
        return new class_243(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // The tickDelta argument is ignored and the ray starts at the current eye position;
        // Minecraft interpolates the eye between the previous and current tick.
        class_243 eye = method_33571();
        return world.method_17742(new class_3959(eye, eye.method_1019(method_5720().method_1021(maxDistance)),
                class_3959.class_3960.field_17559, includeFluids ? class_3959.class_242.field_1347 : class_3959.class_242.field_1348, this));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    public int method_20802() {
        return fireTicks;
    }

    public void method_20803(int ticks) {
        fireTicks = ticks;
    }

    public int method_51848() {
        return portalCooldown;
    }

    public void method_51850(int ticks) {
        portalCooldown = ticks;
    }

    /** teleportTo: into the target's world and position. */
    public class_1297 method_5731(class_5454 target) {
        // Only the target's position is applied, not its yaw, pitch or velocity, and this same
        // object changes world; Minecraft copies a non-player into a new entity in the target
        // world.
        class_1937 to = target.comp_2820() != null ? target.comp_2820() : world;
        moveTo(to, target.comp_2821().field_1352, target.comp_2821().field_1351, target.comp_2821().field_1350);
        return this;
    }

    /** Stand-in only: places the entity in the given world at a position. */
    public void moveTo(class_1937 to, double x, double y, double z) {
        if (to != world) {
            world.entities.remove(this);
            to.entities.add(this);
            world = to;
        }
        method_23327(x, y, z);
    }
}
