package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class gcTest {
	@Test
	void writesFailAsClosed() {
		IOException e = assertThrows(IOException.class, () -> gc.new_.write(new byte[] { 65 }));
		assertEquals("write(65) failed: stream is closed", e.getMessage());
	}
}
