/*
 * Preset Tween with a fixed color, velocity (0, -1, 0) at start and end, zero drift, 19 steps, 4
 * frames, and size going from 1.25 to 0.095.
 */
package com.solvonex.client;

public final class GoldTween extends Tween {

    /**
     * Every instance receives identical fixed settings through these Tween calls.
     */
    public GoldTween() {
        super();

        setStartVelocity(new Vector3(0, -1, 0));
        setEndVelocity(new Vector3(0, -1, 0));
        setDrift(new Vector3(0, 0, 0));
        setSteps(19);
        setFromColor(0xFFD900);
        setFrames(4);
        setFromSize(1.25f);
        setToA(0.0f);
        setToSize(0.095f);
        update();
        setStepColor(0);
    }
}
