package com.solvonex.client;

public final class um extends Tween {

    /**
     * Every instance receives identical fixed settings through these Tween calls.
     */
    public um() {
        super();

        setStartState(new Vector3(0, -1, 0));
        setEndState(new Vector3(0, -1, 0));
        setPendingState(new Vector3(0, 0, 0));
        setSteps(19);
        setFromB(0xFFD900);
        setFrames(4);
        setFromC(1.25f);
        setToA(0.0f);
        setToC(0.095f);
        update();
        setStepB(0);
    }
}
