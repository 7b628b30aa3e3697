/*
 * Tests AnimationInstance motion, colour, size and lifetime under a Tween definition. The built-in
 * type 0 moves a particle for 19 steps; custom tweens need update() after their setters before an
 * instance uses them. An instance made without a definition must not move.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EngineParticleTest {

	@Test
	void particleMovesByItsDefinitionUntilItsStepsRunOut() {
		Tween fire = Tween.types[0];
		assertInstanceOf(DefaultConfig.class, fire);
		Vector3 origin = new Vector3(100, 200, 300);
		// The particle starts near the origin with a y velocity of -3 and colour 0xFF0800.
		AnimationInstance particle = new AnimationInstance(fire, origin, 3, 0);
		// Starts within one unit of the origin (x and z), rising 3 a frame.
		Vector3 start = particle.getLocation().clone();
		assertTrue(Math.abs(start.getX() - 100) <= 1 && start.getY() == 200 && Math.abs(start.getZ() - 300) <= 1);
		Vector3 velocity = particle.getVelocity().clone();
		assertEquals(-3, velocity.getY());
		assertEquals(0xFF0800, particle.getColor());

		particle.advance();
		// Each advance adds the velocity, so y goes 200 to 197, and the colour gains 2304.
		assertEquals(start.getX() + velocity.getX(), particle.getLocation().getX());
		assertEquals(197, particle.getLocation().getY());
		assertEquals(0xFF0800 + 2304, particle.getColor());
		// Distance falls from 1 and size moves from 1 toward 0.075, each by 1/19 per advance.
		assertEquals(1f - 1f / 19, particle.getDistance(), 1e-5);
		assertEquals(1f + (0.075f - 1f) / 19, particle.getSize(), 1e-5);

		for (int i = 2; i < 19; i++) {
			particle.advance();
		}
		assertFalse(particle.isFinished());
		// After 18 advances y is 200 − 54 = 146 and the particle is still live; the 19th advance
		// finishes it without moving it.
		assertEquals(200 - 3 * 18, particle.getLocation().getY());
		particle.advance();
		assertTrue(particle.isFinished());
		assertEquals(200 - 3 * 18, particle.getLocation().getY());
	}

	@Test
	void sizeNeverDropsToZero() {
		Tween shrink = new Tween();
		shrink.setFromSize(0.1f);
		shrink.setToSize(-10f);
		shrink.setSteps(5);
		// update() applies the setters. One step from 0.1 toward −10 over 5 steps would go below
		// zero, so size is held at 0.025.
		shrink.update();
		AnimationInstance particle = new AnimationInstance(shrink, new Vector3(0, 0, 0), 0, 0);
		particle.advance();
		assertEquals(0.025f, particle.getSize(), 1e-6);
	}

	@Test
	void driftIsAddedWhenSet() {
		Tween drift = new Tween();
		drift.setDrift(new Vector3(5, 0, 0));
		drift.setSteps(3);
		drift.update();
		AnimationInstance particle = new AnimationInstance(drift, new Vector3(0, 0, 0), 0, 0);
		int x = particle.getLocation().getX() + particle.getVelocity().getX();
		particle.advance();
		// Drift of 5 is added on top of the velocity on each advance.
		assertEquals(x + 5, particle.getLocation().getX());
	}

	@Test
	void particleWithoutDefinitionStaysPut() {
		AnimationInstance particle = new AnimationInstance(1, 1f, new Vector3(1, 1, 1), new Vector3(0, 0, 0), 1f, 0);
		particle.advance();
		// Neither the frame counter nor the location changes.
		assertEquals(0, particle.getFrame());
		assertEquals(0, particle.getLocation().getX());
	}
}
