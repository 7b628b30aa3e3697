/*
 * Walks from the cursor's class up through each superclass, moving the shared cursor as it goes;
 * iteration ends once getSuperclass yields null, as it does past Object.
 */
package com.solvonex.client;

import java.util.Iterator;

public final class ClassIterator implements Iterator<Class<?>> {
	private final Cursor<Class<?>> cursor;
	public final ClassHierarchy owner;

	@Override
	public Class<?> next() {
		Class<?> clazz = cursor.current();
		// Advances before returning, so the next hasNext call checks the parent.
		cursor.setCurrent(clazz.getSuperclass());
		return clazz;
	}

	@Override
	public boolean hasNext() {
		if (cursor.current() != null) {
			return true;
		}
		return false;
	}

	public ClassIterator(ClassHierarchy owner, Cursor<Class<?>> cursor) {
		this.owner = owner;
		this.cursor = cursor;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
