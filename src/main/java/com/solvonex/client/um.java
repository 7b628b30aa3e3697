package com.solvonex.client;

public final class um extends xk {

    /**
     * Every instance receives identical fixed settings through these xk calls.
     */
    public um() {
        super();

        case__3(new ui(0, -1, 0));
        void__6(new ui(0, -1, 0));
        float__3(new ui(0, 0, 0));
        case__4(19);
        const_(0xFFD900);
        float__2(4);
        void__3(1.25f);
        case_(0.0f);
        float_(0.095f);
        void__8();
        void__12(0);
    }
}
