/*
 * Runs three spells and a casting effect from a shared queue of timed effects. castMeteor,
 * castBlink and castSingularity each pick a point from where the caster is looking and append an
 * Active entry to the static ACTIVE list. tick() must then be called once per tick: it ages every
 * entry, dispatches it to the handler for its kind, and drops it once age reaches duration.
 * castBlink also deals its damage and moves the caster at once, and its leftover decoy is a queued
 * entry. bookCastFx only emits particles and sounds. isHostileTarget chooses who every damage or
 * pull query affects.
 */
package com.example.item;

import com.example.ExampleMod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;

/**
 * The Grimoire's three right-click spells. Each one is a single self-contained cosmic set-piece:
 * its own damage roll, huge particle flourish and committed sound design. Delayed / sustained
 * effects (the meteor's fall, the singularity's pull, the decoy's taunt) are driven by a tiny
 * tick queue.
 */
public final class GrimoireSpells {
	private GrimoireSpells() {}

	/**
	 * Selects which tick handler tick() dispatches an entry to.
	 */
	private enum Kind { METEOR, SINGULARITY, DECOY }

	/**
	 * One queued effect. Only age changes after construction, and tick() increments it once per
	 * call.
	 */
	private static final class Active {
		final class_3218 world;
		final Kind kind;
		/**
		 * Impact point for METEOR, centre for SINGULARITY, vanish point for DECOY.
		 */
		final class_243 pos;
		/**
		 * Only METEOR uses a start that differs from pos: it is where the fall begins. The other
		 * kinds pass pos again.
		 */
		final class_243 start;
		/**
		 * Stored as a UUID and looked up on every tick, so a caster who can no longer be found
		 * gives a null owner rather than a stale reference.
		 */
		final UUID owner;
		/**
		 * The entry is removed in the same tick() pass in which age reaches this value, after its
		 * handler has run one final time with age == duration.
		 */
		final int duration;
		int age = 0;

		Active(class_3218 world, Kind kind, class_243 pos, class_243 start, UUID owner, int duration) {
			this.world = world;
			this.kind = kind;
			this.pos = pos;
			this.start = start;
			this.owner = owner;
			this.duration = duration;
		}
	}

	/**
	 * Cast methods append to this list, and tick() is the only code that removes from it.
	 */
	private static final List<Active> ACTIVE = new ArrayList<>();

	/**
	 * Also the tick on which the meteor impact fires, because tickMeteor returns early while age
	 * is below it.
	 */
	private static final int METEOR_FALL_TICKS = 20;
	private static final int SINGULARITY_TICKS = 70;
	private static final int DECOY_TICKS = 60;

	// =======================================================================
	// METEOR — target a point, a burning meteor streaks down after a beat.
	// =======================================================================

	public static boolean castMeteor(class_3218 w, class_1657 p) {
		// Reach is 64 blocks. On a miss, the code falls back to a ground point 40 blocks ahead.
		class_239 hit = p.method_5745(64.0, 1.0f, false);
		class_243 target;
		// field_1333 is the result type this class treats as "nothing hit" throughout.
		if (hit.method_17783() == class_239.class_240.field_1333) {
			class_243 far = p.method_33571().method_1019(p.method_5720().method_1021(40.0));
			// Height comes from the world's heightmap at the fallback column, so the meteor lands
			// on the surface rather than in mid-air.
			int top = w.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(far.field_1352), (int) Math.floor(far.field_1350));
			target = new class_243(far.field_1352, top, far.field_1350);
		} else {
			target = hit.method_17784();
		}

		class_243 look = p.method_5720();
		// Length of the look vector in the horizontal plane. The 0.001 floor keeps the division on
		// the next line finite when looking straight up or down.
		double hLen = Math.max(0.001, Math.sqrt(look.field_1352 * look.field_1352 + look.field_1350 * look.field_1350));
		// The fall starts 14 blocks behind the target, against the look direction, and 34 blocks
		// up. Example: looking due north, look is (0,0,-1) and hLen is 1, so start = target + (0,
		// 34, 14).
		class_243 start = target.method_1031(-look.field_1352 / hLen * 14, 34, -look.field_1350 / hLen * 14);
		// castMeteor always returns true. All damage waits for tickMeteor at age 20.
		ACTIVE.add(new Active(w, Kind.METEOR, target, start, p.method_5667(), METEOR_FALL_TICKS));

		w.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(), class_3417.field_14858,
			class_3419.field_15248, 1.6f, 0.7f);
		w.method_43128(null, target.field_1352, target.field_1351, target.field_1350, class_3417.field_23116,
			class_3419.field_15248, 2.5f, 0.6f);
		p.method_7353(class_2561.method_43470("§6§l☄ §eA rift meteor tears through the sky!"), true);
		return true;
	}

	// =======================================================================
	// DASH — warp forward through a brief rift, leaving a shadow-decoy behind.
	// =======================================================================

	public static boolean castBlink(class_3218 w, class_3222 p) {
		class_243 origin = p.method_19538();
		class_243 look = p.method_5720();
		class_243 dest = null;
		scan:
		for (double d = 12.0; d >= 1.5; d -= 0.5) {
			class_243 cand = origin.method_1019(look.method_1021(d));
			// At each distance it tries the same height, then one block up, then one block down.
			for (double dy : new double[]{0.0, 1.0, -1.0}) {
				class_243 c = cand.method_1031(0, dy, 0);
				// The caster's box from method_5829 is shifted by the candidate offset, so the
				// world check tests the space the caster would occupy there.
				class_238 moved = p.method_5829().method_997(c.method_1020(origin));
				if (w.method_8587(p, moved)) {
					// must not land behind a wall: check a line of sight at eye level
					class_243 eyeFrom = p.method_33571();
					class_243 eyeTo = c.method_1031(0, p.method_5751(), 0);
					class_239 los = w.method_17742(new class_3959(eyeFrom, eyeTo,
						class_3959.class_3960.field_17558, class_3959.class_242.field_1348, p));
					// The landing is only accepted when the eye-to-eye ray hits nothing.
					if (los.method_17783() == class_239.class_240.field_1333) {
						dest = c;
						break scan;
					}
				}
			}
		}
		// When no candidate passes, nothing is queued, damaged or moved, and the caller gets
		// false.
		if (dest == null) {
			p.method_7353(class_2561.method_43470("§c✖ The rift is blocked — no space to warp."), true);
			return false;
		}

		// rift tears along the whole path
		for (int i = 0; i <= 24; i++) {
			class_243 pt = origin.method_35590(dest, i / 24.0).method_1031(0, 1, 0);
			w.method_14199(ExampleMod.WARP_FLASH, pt.field_1352, pt.field_1351, pt.field_1350, 1, 0.15, 0.4, 0.15, 0.0);
			w.method_14199(ExampleMod.RIFT_SHADOW, pt.field_1352, pt.field_1351, pt.field_1350, 2, 0.25, 0.5, 0.25, 0.01);
			w.method_14199(class_2398.field_23190, pt.field_1352, pt.field_1351, pt.field_1350, 3, 0.2, 0.5, 0.2, 0.05);
		}

		// scar anything the rift passes through
		class_1282 src = w.method_48963().method_48815(p, p);
		// A box around the whole path, grown by 2, used as the coarse query. The exact test
		// follows on the next lines.
		class_238 sweep = new class_238(origin, dest).method_1014(2.0);
		for (class_1309 e : w.method_8390(class_1309.class, sweep, e1 -> isHostileTarget(e1, p))) {
			class_243 c = e.method_19538().method_1031(0, e.method_17682() * 0.5, 0);
			// An entity is hit only if its mid-height point lies within 2.2 of the segment drawn
			// one block above the path.
			if (distToSegment(c, origin.method_1031(0, 1, 0), dest.method_1031(0, 1, 0)) <= 2.2) {
				e.method_5643(src, 14.0f);
				e.method_6092(new class_1293(class_1294.field_5909, 60, 2));
				w.method_14199(ExampleMod.COSMIC_SHARD, c.field_1352, c.field_1351, c.field_1350, 10, 0.3, 0.4, 0.3, 0.15);
			}
		}

		// the caster afterimage lingers, luring the mobs that targeted them
		ACTIVE.add(new Active(w, Kind.DECOY, origin, origin, p.method_5667(), DECOY_TICKS));

		// ARRIVE: the committed landing
		w.method_43128(null, origin.field_1352, origin.field_1351, origin.field_1350, class_3417.field_14879,
			class_3419.field_15248, 1.4f, 0.6f);
		// Both departure sounds play at origin before the move. The arrival effects after it use
		// dest.
		w.method_43128(null, origin.field_1352, origin.field_1351, origin.field_1350, class_3417.field_14545,
			class_3419.field_15248, 1.2f, 1.2f);
		// The caster is moved only after the path damage and decoy, which both still use the old
		// origin.
		p.method_5859(dest.field_1352, dest.field_1351, dest.field_1350);
		// The same field is zeroed on pulled entities in tickSingularity.
		p.field_6017 = 0.0f;
		w.method_14199(ExampleMod.WARP_FLASH, dest.field_1352, dest.field_1351 + 1, dest.field_1350, 12, 0.4, 0.8, 0.4, 0.05);
		w.method_14199(class_2398.field_11214, dest.field_1352, dest.field_1351 + 1, dest.field_1350, 40, 0.5, 0.8, 0.5, 0.6);
		w.method_43128(null, dest.field_1352, dest.field_1351, dest.field_1350, class_3417.field_14879,
			class_3419.field_15248, 1.4f, 1.3f);
		return true;
	}

	// =======================================================================
	// SINGULARITY — crosshair point (or 16 blocks) becomes a rift star:
	// sustained gravity pull, then a detonation that flings mobs out.
	// =======================================================================

	public static boolean castSingularity(class_3218 w, class_1657 p) {
		// Reach is 28 blocks. A miss uses a point 16 blocks ahead of the eyes; a hit is raised 1.5
		// above the surface.
		class_239 hit = p.method_5745(28.0, 1.0f, false);
		class_243 center = hit.method_17783() == class_239.class_240.field_1333
			? p.method_33571().method_1019(p.method_5720().method_1021(16.0))
			: hit.method_17784().method_1031(0, 1.5, 0);

		// All pull, damage and the final burst happen later in tickSingularity over 70 ticks. The
		// cast itself always returns true.
		ACTIVE.add(new Active(w, Kind.SINGULARITY, center, center, p.method_5667(), SINGULARITY_TICKS));
		w.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_14703,
			class_3419.field_15248, 2.5f, 0.5f);
		w.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_14669,
			class_3419.field_15248, 0.8f, 1.6f);
		p.method_7353(class_2561.method_43470("§9§l◉ §bA singularity collapses into being!"), true);
		return true;
	}

	// =======================================================================
	// Casting flourish — a particle tornado over the hand that opened the book.
	// =======================================================================

	public static void bookCastFx(class_3218 w, class_1657 p, class_1268 hand) {
		// field_5808 maps to the caster's own method_6068 arm; the other hand maps to the opposite
		// one.
		class_1306 arm = (hand == class_1268.field_5808) ? p.method_6068() : p.method_6068().method_5928();
		double side = (arm == class_1306.field_6183) ? 1.0 : -1.0;
		double yaw = Math.toRadians(p.field_6283);
		// Side and forward unit vectors come from the body yaw. Example: yaw 0 gives forward (0,1)
		// in x,z and side (-side, 0).
		double rx = -Math.cos(yaw) * side;
		double rz = -Math.sin(yaw) * side;
		double fx = -Math.sin(yaw);
		double fz = Math.cos(yaw);
		// a point held out across the caster's chest on the casting-hand side
		double x = p.method_23317() + rx * 0.45 + fx * 0.55;
		double y = p.method_23318() + 1.3;
		double z = p.method_23321() + rz * 0.45 + fz * 0.55;
		w.method_14199(class_2398.field_11215, x, y, z, 40, 0.3, 0.3, 0.3, 0.8);
		w.method_14199(ExampleMod.MANA_SPARK, x, y, z, 14, 0.25, 0.25, 0.25, 0.08);
		w.method_14199(ExampleMod.VOID_RUNE, x, y, z, 4, 0.2, 0.2, 0.2, 0.02);
		w.method_14199(ExampleMod.SPELL_CIRCLE, p.method_23317(), p.method_23318() + 0.05, p.method_23321(), 1, 0, 0, 0, 0);
		w.method_43128(null, x, y, z, class_3417.field_17481, class_3419.field_15248, 1.5f, 0.6f);
		w.method_43128(null, x, y, z, class_3417.field_15119, class_3419.field_15248, 1.2f, 0.8f);
	}


	public static void tick() {
		// Skips creating an iterator on ticks with nothing queued.
		if (ACTIVE.isEmpty()) return;
		Iterator<Active> it = ACTIVE.iterator();
		while (it.hasNext()) {
			Active a = it.next();
			// Age is raised before dispatch, so a handler first sees age 1 and last sees age ==
			// duration.
			a.age++;
			try {
				switch (a.kind) {
					case METEOR -> tickMeteor(a);
					case SINGULARITY -> tickSingularity(a);
					case DECOY -> tickDecoy(a);
				}
			} catch (Exception ignored) {
				// fail-safe: never let a bad frame kill the tick loop for other effects
				a.age = a.duration;
			}
			// Removal goes through the iterator, which the loop over ACTIVE requires.
			if (a.age >= a.duration) it.remove();
		}
	}

	// ---------------- METEOR ----------------

	private static void tickMeteor(Active a) {
		class_3218 w = a.world;
		class_243 t = a.pos;
		// Progress from 0 to 1 over 20 ticks, clamped at 1.
		double prog = Math.min(1.0, a.age / (double) METEOR_FALL_TICKS);
		// accelerating fall
		class_243 cur = a.start.method_35590(t, prog * prog);
		w.method_14199(ExampleMod.COSMIC_EMBER, cur.field_1352, cur.field_1351, cur.field_1350, 10, 0.5, 0.5, 0.5, 0.05);
		w.method_14199(ExampleMod.DRAGON_FIRE, cur.field_1352, cur.field_1351, cur.field_1350, 6, 0.4, 0.4, 0.4, 0.02);
		w.method_14199(class_2398.field_11240, cur.field_1352, cur.field_1351, cur.field_1350, 6, 0.6, 0.6, 0.6, 0.02);
		w.method_14199(class_2398.field_11237, cur.field_1352, cur.field_1351, cur.field_1350, 3, 0.4, 0.4, 0.4, 0.01);
		// True at ages 1, 5, 9, 13 and 17.
		if (a.age % 4 == 1) {
			w.method_14199(ExampleMod.METEOR_SIGIL, t.field_1352, t.field_1351 + 0.1, t.field_1350, 1, 0, 0, 0, 0);
			// a ring marks out the impact zone
			for (int i = 0; i < 20; i++) {
				// 20 points spaced 18° apart on a ring of radius 5 around the target.
				double ang = i * Math.PI * 2 / 20;
				w.method_14199(class_2398.field_22246, t.field_1352 + Math.cos(ang) * 5, t.field_1351 + 0.15, t.field_1350 + Math.sin(ang) * 5,
					1, 0, 0, 0, 0);
			}
		}
		// A single sound mid-fall, when the meteor is at age 8 (progress 0.4, 16% of the way).
		if (a.age == 8) {
			w.method_43128(null, cur.field_1352, cur.field_1351, cur.field_1350, class_3417.field_15013,
				class_3419.field_15248, 3.0f, 0.5f);
		}
		// Everything below runs once, at age 20, the entry's last tick.
		if (a.age < METEOR_FALL_TICKS) return;

		// IMPACT
		w.method_43128(null, t.field_1352, t.field_1351, t.field_1350, class_3417.field_15152.comp_349(), class_3419.field_15248, 4.0f, 0.6f);
		w.method_43128(null, t.field_1352, t.field_1351, t.field_1350, class_3417.field_14865, class_3419.field_15248, 2.0f, 1.4f);
		w.method_14199(class_2398.field_11221, t.field_1352, t.field_1351 + 0.5, t.field_1350, 1, 0, 0, 0, 0);
		w.method_14199(ExampleMod.ASTRAL_BLAST, t.field_1352, t.field_1351 + 0.5, t.field_1350, 30, 1.8, 0.8, 1.8, 0.1);
		w.method_14199(ExampleMod.COSMIC_EMBER, t.field_1352, t.field_1351 + 0.5, t.field_1350, 80, 2.5, 1.2, 2.5, 0.35);
		for (int i = 0; i < 48; i++) {
			double ang = i * Math.PI * 2 / 48;
			// With count 0, the four numbers after it go in as a direction and speed, so each of
			// the 48 particles heads outward at its own angle.
			w.method_14199(class_2398.field_22246, t.field_1352, t.field_1351 + 0.3, t.field_1350, 0, Math.cos(ang), 0.05, Math.sin(ang), 0.6);
		}

		class_1297 owner = w.method_14190(a.owner);
		// If the owner cannot be found, a source with no attacker is used, and the hostility
		// filter gets a null owner.
		class_1282 src = owner != null ? w.method_48963().method_48815(owner, owner) : w.method_48963().method_48831();
		for (class_1309 e : w.method_8390(class_1309.class, new class_238(t, t).method_1014(6.5), e1 -> isHostileTarget(e1, owner))) {
			double dist = e.method_19538().method_1022(t);
			// The box is a cube, so this trims its corners to a sphere of 6.5 around the feet
			// position.
			if (dist > 6.5) continue;
			// Damage falls off with distance but never below 10. Examples: 30 at the centre, 15 at
			// 3.75, and 10 from a distance of 5 out to 6.5.
			float dmg = (float) Math.max(10.0, 30.0 * (1.0 - dist / 7.5));
			e.method_5643(src, dmg);
			class_243 push = e.method_19538().method_1020(t);
			// The push is a 1.6 horizontal knockback away from the centre. An entity standing
			// exactly at the centre gets no horizontal push, only the upward 0.7.
			push = push.method_1027() < 0.0001 ? new class_243(0, 0, 0) : push.method_1029().method_1021(1.6);
			e.method_5762(push.field_1352, 0.7, push.field_1350);
			e.field_6037 = true;
		}
	}

	// ---------------- SINGULARITY ----------------

	private static void tickSingularity(Active a) {
		class_3218 w = a.world;
		class_243 c = a.pos;

		// the rift star: orbiting debris out at the edge, collapsing inward
		for (int k = 0; k < 4; k++) {
			// Four points, 90° apart, spinning 0.45 radians per tick.
			double ang = a.age * 0.45 + k * Math.PI * 0.5;
			// The radius shrinks from 4.0 (age % 20 == 0) to 0.77 (remainder 19), then jumps back,
			// giving a 20-tick collapse cycle.
			double r = 0.6 + 3.4 * (1.0 - (a.age % 20) / 20.0);
			w.method_14199(ExampleMod.VORTEX_SWIRL, c.field_1352 + Math.cos(ang) * r,
				c.field_1351 + Math.sin(a.age * 0.3 + k) * 0.4, c.field_1350 + Math.sin(ang) * r, 1, 0, 0, 0, 0);
		}
		w.method_14199(class_2398.field_23190, c.field_1352, c.field_1351, c.field_1350, 6, 1.6, 1.6, 1.6, 0.02);
		w.method_14199(class_2398.field_11233, c.field_1352, c.field_1351, c.field_1350, 2, 0.15, 0.15, 0.15, 0.0);

		// Plays at ages 1, 21, 41 and 61.
		if (a.age % 20 == 1) {
			w.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_14802,
				class_3419.field_15248, 1.5f, 0.5f);
		}

		class_1297 owner = w.method_14190(a.owner);
		class_1282 src = owner != null ? w.method_48963().method_48815(owner, owner) : w.method_48963().method_48831();

		// In the pull phase this deals 4 damage at ages 10 through 60, six hits in all. Age 70 is
		// the collapse instead.
		boolean shred = (a.age % 10 == 0);
		// Only true at age 70, the last tick before removal.
		boolean collapse = a.age >= SINGULARITY_TICKS;

		for (class_1309 e : w.method_8390(class_1309.class, new class_238(c, c).method_1014(11.0), e1 -> isHostileTarget(e1, owner))) {
			class_243 ec = e.method_19538().method_1031(0, e.method_17682() * 0.5, 0);
			// Points from the entity's mid-height toward the centre. The collapse negates it to
			// push outward.
			class_243 dir = c.method_1020(ec);
			double dist = dir.method_1033();
			if (dist > 11.0) continue;

			if (collapse) {
				// final detonation: outward shockwave
				if (dist <= 5.5) {
					e.method_5643(src, 16.0f);
					// -0.9 times the unit vector is a push away from the centre. An entity at the
					// centre gets only the upward 0.5.
					class_243 out = dist < 0.01 ? new class_243(0, 0, 0) : dir.method_1029().method_1021(-0.9);
					e.method_5762(out.field_1352, 0.5, out.field_1350);
					e.field_6037 = true;
				}
			} else {
				// Within 0.7 of the centre no pull is applied.
				if (dist > 0.7) {
					// Pull grows with distance and caps at 0.55. Examples: 0.2 at distance 2, and
					// the cap from 10.75 outward.
					double strength = Math.min(0.55, 0.12 + dist * 0.04);
					// Halving the current velocity before adding the pull damps motion, so
					// entities are drawn in rather than orbiting.
					e.method_18799(e.method_18798().method_1021(0.5).method_1019(dir.method_1029().method_1021(strength)));
					e.field_6037 = true;
					e.field_6017 = 0.0f;
				}
				if (shred) {
					e.method_5643(src, 4.0f);
					w.method_14199(ExampleMod.COSMIC_SHARD, ec.field_1352, ec.field_1351, ec.field_1350, 6, 0.3, 0.3, 0.3, 0.1);
				}
			}
		}

		if (collapse) {
			w.method_14199(class_2398.field_17909, c.field_1352, c.field_1351, c.field_1350, 1, 0, 0, 0, 0);
			w.method_14199(class_2398.field_38908, c.field_1352, c.field_1351, c.field_1350, 1, 0, 0, 0, 0);
			w.method_14199(ExampleMod.MANA_SURGE, c.field_1352, c.field_1351, c.field_1350, 40, 1.5, 1.5, 1.5, 0.3);
			w.method_43128(null, c.field_1352, c.field_1351, c.field_1350, class_3417.field_38830, class_3419.field_15248, 2.0f, 1.2f);
		}
	}

	// ---------------- DASH DECOY ----------------

	private static void tickDecoy(Active a) {
		class_3218 w = a.world;
		class_243 d = a.pos;
		// the shadow-self: a translucent silhouette of the vanish point
		for (double y = 0.2; y <= 1.8; y += 0.4) {
			w.method_14199(ExampleMod.RIFT_SHADOW, d.field_1352, d.field_1351 + y, d.field_1350, 1, 0.18, 0.1, 0.18, 0.0);
		}
		if (a.age % 3 == 0) {
			w.method_14199(class_2398.field_23114, d.field_1352, d.field_1351 + 1, d.field_1350, 1, 0.25, 0.5, 0.25, 0.01);
		}
		// mobs targeting the caster chase the afterimage instead
		class_1297 owner = w.method_14190(a.owner);
		// With no owner found, the decoy is only visual.
		if (owner != null) {
			// Picks mobs within a 16-block cube whose method_5968 is the caster. Clearing that on
			// the next line means a mob is only redirected again if it re-acquires the caster.
			for (class_1308 mob : w.method_8390(class_1308.class, new class_238(d, d).method_1014(16.0),
				m -> m.method_5968() == owner)) {
				mob.method_5980(null);
				// Each redirected mob is sent walking to the vanish point at speed 1.1.
				mob.method_5942().method_6337(d.field_1352, d.field_1351, d.field_1350, 1.1);
			}
		}
		// Plays only on the final tick, age 60.
		if (a.age >= DECOY_TICKS) {
			w.method_14199(ExampleMod.WARP_FLASH, d.field_1352, d.field_1351 + 1, d.field_1350, 10, 0.3, 0.6, 0.3, 0.05);
			w.method_43128(null, d.field_1352, d.field_1351, d.field_1350, class_3417.field_26979, class_3419.field_15248, 1.0f, 0.7f);
		}
	}

	// ---------------- Helpers ----------------

	/** Hostile (or caster-aggro'd) living things — but never the caster, never players and never tamed pets. */
	private static boolean isHostileTarget(class_1309 e, class_1297 owner) {
		if (!e.method_5805() || e == owner || e instanceof class_1657) return false;
		if (e instanceof class_1321 t && t.method_6181()) return false;
		if (e instanceof class_1569) return true;
		// Otherwise an entity counts only if it is a class_1308 whose method_5968 is the caster.
		// This is the same test tickDecoy uses, and it always fails when owner is null.
		return owner != null && e instanceof class_1308 m && m.method_5968() == owner;
	}

	private static double distToSegment(class_243 p, class_243 a, class_243 b) {
		class_243 ab = b.method_1020(a);
		double len2 = ab.method_1027();
		// A near-zero segment is treated as the single point a.
		if (len2 < 1.0e-6) return p.method_1022(a);
		// Projects p onto the line and clamps to the segment. Example: a=(0,0,0), b=(10,0,0),
		// p=(4,3,0) gives t=0.4 and distance 3; p=(-2,0,0) clamps to t=0 and gives 2.
		double t = Math.max(0.0, Math.min(1.0, p.method_1020(a).method_1026(ab) / len2));
		return p.method_1022(a.method_1019(ab.method_1021(t)));
	}
}
