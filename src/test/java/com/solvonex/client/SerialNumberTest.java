package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class SerialNumberTest {
	@Test
	void missingWmicFails() {
		RuntimeException e = assertThrows(RuntimeException.class, SerialNumber::getSerialNumber);
		assertInstanceOf(IOException.class, e.getCause());
	}
}
