package com.solvonex.client;

public final class FixedObjects {

    public static void addFixedObjects() {
        addObject(1597, 3201, 3856, 0, 3, 0);
        addObject(1596, 3202, 3856, 0, 3, 0);
    }

    /**
     * Client.addObject takes x, y, id, size, flags, rotation, unlike this order.
     */
    public static void addObject(int id, int x, int y, int rotation, int size, int flags) {
        Client.instance.addObject(x, y, id, size, flags, rotation);
    }
}
