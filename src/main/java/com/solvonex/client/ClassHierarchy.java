/*
 * Wraps one class and gives out iterators, each built from a fresh Cursor that starts at that
 * class.
 */
package com.solvonex.client;

import java.util.Iterator;

public final class ClassHierarchy implements Iterable<Class<?>> {

	@Override
	public Iterator<Class<?>> iterator() {
		Cursor<Class<?>> states = new Cursor<>(this.clazz);
		return new ClassIterator(this, states);
	}

    private final Class clazz;

    /**
     *
     * @param c
     *            The class
     */
    public ClassHierarchy(final Class c) {
        this.clazz = c;
    }
}
