/*
 * Checks that LoaderObjectInputStream resolves classes through the ClassLoader it is given.
 * roundTrip serialises a value with ObjectOutputStream and reads it back through that loader, and
 * the test covers both a dynamic proxy and a loader that cannot see the test classes.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.jupiter.api.Test;

class LoaderObjectInputStreamTest {
	/**
	 * Serializable so that a proxy using it can be written, and it answers "proxied" to every
	 * call, toString included.
	 */
	static class Handler implements InvocationHandler, Serializable {
		public Object invoke(Object proxy, Method m, Object[] args) {
			return "proxied";
		}
	}

	static Object roundTrip(ClassLoader loader, Object value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		}
		return new LoaderObjectInputStream(loader, new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	@Test
	void resolvesThroughLoaderWithFallback() throws Exception {
		ClassLoader own = getClass().getClassLoader();
		// The proxy's interfaces must resolve through the loader for the proxy class to be
		// rebuilt, and the call then reaches the deserialised Handler.
		assertEquals("proxied", roundTrip(own, Proxy.newProxyInstance(own, new Class<?>[] { Runnable.class, CharSequence.class }, new Handler())).toString());
		// A URLClassLoader with no URLs and a null parent sees only bootstrap classes, yet a
		// Handler still comes back, so resolution falls back when the given loader fails.
		assertTrue(roundTrip(new URLClassLoader(new URL[0], null), new Handler()) instanceof Handler);
	}
}
