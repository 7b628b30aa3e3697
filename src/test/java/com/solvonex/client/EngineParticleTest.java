package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EngineParticleTest {

	@Test
	void particleMovesByItsDefinitionUntilItsStepsRunOut() {
		Tween fire = Tween.types[0];
		assertInstanceOf(DefaultConfig.class, fire);
		ui origin = new ui(100, 200, 300);
		AnimationInstance particle = new AnimationInstance(fire, origin, 3, 0);
		// Starts within one unit of the origin (x and z), rising 3 a frame.
		ui start = particle.getTarget().clone();
		assertTrue(Math.abs(start.void__2() - 100) <= 1 && start.case_() == 200 && Math.abs(start.float__2() - 300) <= 1);
		ui velocity = particle.getPosition().clone();
		assertEquals(-3, velocity.case_());
		assertEquals(0xFF0800, particle.getOffset());

		particle.advance();
		assertEquals(start.void__2() + velocity.void__2(), particle.getTarget().void__2());
		assertEquals(197, particle.getTarget().case_());
		assertEquals(0xFF0800 + 2304, particle.getOffset());
		assertEquals(1f - 1f / 19, particle.getDistance(), 1e-5);
		assertEquals(1f + (0.075f - 1f) / 19, particle.getSpeed(), 1e-5);

		for (int i = 2; i < 19; i++) {
			particle.advance();
		}
		assertFalse(particle.isFinished());
		assertEquals(200 - 3 * 18, particle.getTarget().case_());
		particle.advance();
		assertTrue(particle.isFinished());
		assertEquals(200 - 3 * 18, particle.getTarget().case_());
	}

	@Test
	void sizeNeverDropsToZero() {
		Tween shrink = new Tween();
		shrink.setFromC(0.1f);
		shrink.setToC(-10f);
		shrink.setSteps(5);
		shrink.update();
		AnimationInstance particle = new AnimationInstance(shrink, new ui(0, 0, 0), 0, 0);
		particle.advance();
		assertEquals(0.025f, particle.getSpeed(), 1e-6);
	}

	@Test
	void driftIsAddedWhenSet() {
		Tween drift = new Tween();
		drift.setPendingState(new ui(5, 0, 0));
		drift.setSteps(3);
		drift.update();
		AnimationInstance particle = new AnimationInstance(drift, new ui(0, 0, 0), 0, 0);
		int x = particle.getTarget().void__2() + particle.getPosition().void__2();
		particle.advance();
		assertEquals(x + 5, particle.getTarget().void__2());
	}

	@Test
	void particleWithoutDefinitionStaysPut() {
		AnimationInstance particle = new AnimationInstance(1, 1f, new ui(1, 1, 1), new ui(0, 0, 0), 1f, 0);
		particle.advance();
		assertEquals(0, particle.getFrame());
		assertEquals(0, particle.getTarget().void__2());
	}
}
