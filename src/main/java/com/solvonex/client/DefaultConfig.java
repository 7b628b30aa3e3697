package com.solvonex.client;

public final class DefaultConfig extends Tween {

	public DefaultConfig() {
        // The first two setters each get their own Vector3 instance with equal values, not one shared
        // object.
        super.setStartState(new Vector3(0, -3, 0));
        super.setEndState(new Vector3(0, -3, 0));
        super.setPendingState(new Vector3(0, 0, 0));
        super.setSteps(19);
        super.setFromB(16713728);
        super.setFrames(1);
        super.setFromC(1.0F);
        super.setToA(0.0F);
        super.setToC(0.075F);
        super.update();
        super.setStepB(2304);
    }
}
