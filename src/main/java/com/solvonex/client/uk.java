/*
 * Holds one static array of its own type, null until assigned.
 */
package com.solvonex.client;

public final class uk {

    public static uk[] new_;
}
