package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class DebugPrintStreamTest {
	@Test
	void tagsOutputWithCallerLine() {
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		DebugPrintStream out = new DebugPrintStream(sink);
		out.println("hi");
		assertTrue(sink.toString().matches("\\[DebugPrintStreamTest:\\d+\\] hi\\R"));
	}

	@Test
	void directPrintsTagTheirCaller() {
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		DebugPrintStream out = new DebugPrintStream(sink);
		out.print(1L);
		out.print(2.5);
		out.print("s");
		out.print(true);
		out.print((Object) List.of(3));
		out.print(4);
		assertEquals("|1|2.5|s|true|[3]|4", sink.toString().replaceAll("\\[DebugPrintStreamTest:\\d+\\] ", "|"));
	}
}
