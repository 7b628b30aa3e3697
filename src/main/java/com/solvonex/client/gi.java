package com.solvonex.client;

public final class gi {

    public static void void_() {
        void__2(1597, 3201, 3856, 0, 3, 0);
        void__2(1596, 3202, 3856, 0, 3, 0);
    }

    /**
     * float__20 takes x, y, id, size, flags, rotation, unlike this order.
     */
    public static void void__2(int id, int x, int y, int rotation, int size, int flags) {
        Client.instance.addObject(x, y, id, size, flags, rotation);
    }
}
