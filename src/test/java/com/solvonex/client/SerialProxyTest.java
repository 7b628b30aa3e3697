/*
 * Serialises a SerialProxy and reads it back. The result must be the one shared NULL_PLACEHOLDER
 * instance rather than a new object, so identity checks against the placeholder still hold after a
 * round trip.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class SerialProxyTest {

	@Test
	void deserialisesAsTheSharedPlaceholder() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new SerialProxy());
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			assertSame(ObjectHelpers.NULL_PLACEHOLDER, in.readObject());
		}
	}
}
