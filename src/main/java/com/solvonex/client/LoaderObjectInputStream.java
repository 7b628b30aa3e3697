/*
 * Deserializes objects while resolving their classes and proxy interfaces through a given class
 * loader first, falling back to ObjectInputStream's default lookup when that loader cannot supply
 * them.
 */
package com.solvonex.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.lang.reflect.Proxy;

public final class LoaderObjectInputStream extends ObjectInputStream {

	private final ClassLoader loader;

	public LoaderObjectInputStream(ClassLoader loader, InputStream input) throws IOException, StreamCorruptedException {
		super(input);
		this.loader = loader;
	}

	@Override
	public Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
		Class<?>[] classes = new Class<?>[interfaces.length];

		for (int i = 0; i < interfaces.length; i++) {
			// Loads each interface without initializing it; a missing interface throws
			// ClassNotFoundException here, with no fallback.
			classes[i] = Class.forName(interfaces[i], false, loader);
		}

		try {
			return Proxy.getProxyClass(loader, classes);
		} catch (IllegalArgumentException ex) {
			// Proxy.getProxyClass throws this when the interfaces cannot form a proxy under this
			// loader, so default resolution is tried instead.
			return super.resolveProxyClass(interfaces);
		}
	}

	@Override
	public Class<?> resolveClass(ObjectStreamClass descriptor) throws IOException, ClassNotFoundException {
		try {
			// Passing false means the class is not initialized while the stream is read.
			return Class.forName(descriptor.getName(), false, loader);
		} catch (ClassNotFoundException ex) {
			return super.resolveClass(descriptor);
		}
	}

}
