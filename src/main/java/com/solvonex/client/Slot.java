/*
 * Generic get and set pair for one value of type T.
 */
package com.solvonex.client;

public abstract interface Slot<T>
{
    public abstract T get();

    public abstract void set(T paramT);
}
