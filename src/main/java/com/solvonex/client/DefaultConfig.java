package com.solvonex.client;

public final class DefaultConfig extends xk {

	public DefaultConfig() {
        // The first two setters each get their own ui instance with equal values, not one shared
        // object.
        super.case__3(new ui(0, -3, 0));
        super.void__6(new ui(0, -3, 0));
        super.float__3(new ui(0, 0, 0));
        super.case__4(19);
        super.const_(16713728);
        super.float__2(1);
        super.void__3(1.0F);
        super.case_(0.0F);
        super.float_(0.075F);
        super.void__8();
        super.void__12(2304);
    }
}
