/*
 * Checks that each algorithm name in DigestAlgorithms is one the JDK's MessageDigest accepts and
 * reports back unchanged.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.security.MessageDigest;
import org.junit.jupiter.api.Test;

class DigestAlgorithmsTest {
	@Test
	void namesAreKnownToTheJdk() throws Exception {
		for (String name : new String[] { DigestAlgorithms.MD2, DigestAlgorithms.MD5, DigestAlgorithms.SHA_1,
				DigestAlgorithms.SHA_256, DigestAlgorithms.SHA_384, DigestAlgorithms.SHA_512 })
			assertEquals(name, MessageDigest.getInstance(name).getAlgorithm());
	}
}
