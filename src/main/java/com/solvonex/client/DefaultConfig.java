package com.solvonex.client;

public final class DefaultConfig extends Tween {

	public DefaultConfig() {
        // The first two setters each get their own Vector3 instance with equal values, not one shared
        // object.
        super.setStartVelocity(new Vector3(0, -3, 0));
        super.setEndVelocity(new Vector3(0, -3, 0));
        super.setDrift(new Vector3(0, 0, 0));
        super.setSteps(19);
        super.setFromColor(16713728);
        super.setFrames(1);
        super.setFromSize(1.0F);
        super.setToA(0.0F);
        super.setToSize(0.075F);
        super.update();
        super.setStepColor(2304);
    }
}
