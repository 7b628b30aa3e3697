/*
 * Checks that DebugPrintStream prefixes printed text with the calling class and line as
 * "[Class:line] ", for println and each print overload. When the caller carries no line
 * information, the text is printed plain.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DebugPrintStreamTest {
	@Test
	void tagsOutputWithCallerLine() {
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		DebugPrintStream out = new DebugPrintStream(sink);
		out.println("hi");
		// The tag names the test class and its line, followed by the text and the line separator.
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
		// Replacing each tag with a bar shows one tag per print call.
		assertEquals("|1|2.5|s|true|[3]|4", sink.toString().replaceAll("\\[DebugPrintStreamTest:\\d+\\] ", "|"));
	}

	@Test
	void aCallerWithoutSourceInformationIsPrintedUntagged(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("Caller.java"), "public class Caller { public static void run(java.io.PrintStream out) { out.print(2.5); } }");
		// Compiling with -g:none leaves the class without debug data such as line numbers.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g:none", dir.resolve("Caller.java").toString()));
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toUri().toURL() })) {
			loader.loadClass("Caller").getMethod("run", PrintStream.class).invoke(null, new DebugPrintStream(sink));
		}
		// The text comes out with no tag.
		assertEquals("2.5", sink.toString());
	}
}
