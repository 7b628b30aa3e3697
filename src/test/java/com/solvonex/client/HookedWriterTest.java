/*
 * Tests HookedWriter: each append and write calls beforeWrite and afterWrite with the character
 * count, and errors from the wrapped Writer go to handleError. The subclass here logs hooks and
 * either swallows or rethrows, and the test checks the text that reaches a StringWriter.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class HookedWriterTest {
	static HookedWriter hooked(Writer w, List<String> log, boolean swallow) {
		return new HookedWriter(w) {
			@Override
			public void beforeWrite(int n) {
				log.add("before " + n);
			}

			@Override
			public void afterWrite(int n) {
				log.add("after " + n);
			}

			@Override
			public void handleError(IOException e) throws IOException {
				log.add(e.getMessage());
				if (!swallow)
					super.handleError(e);
			}
		};
	}

	@Test
	void hooksSurroundEachWrite() throws Exception {
		List<String> log = new ArrayList<>();
		StringWriter w = new StringWriter();
		HookedWriter out = hooked(w, log, false);
		// The subsequence 1..3 of "xdex" is "de", two characters.
		out.append('a').append("bc").append("xdex", 1, 3);
		// Offset 1 and length 1 of "fgh" write only "g".
		out.write("fgh", 1, 1);
		out.write(new char[] { 'i' });
		out.write("jk");
		assertEquals("abcdegijk", w.toString());
		assertEquals(List.of("before 1", "after 1", "before 2", "after 2", "before 2", "after 2", "before 1", "after 1",
				"before 1", "after 1", "before 2", "after 2"), log);
	}

	@Test
	void errorsGoToHandler() throws Exception {
		// write and flush always fail, while close is harmless.
		Writer broken = new Writer() {
			public void write(char[] c, int off, int len) throws IOException {
				throw new IOException("bad");
			}

			public void flush() throws IOException {
				throw new IOException("bad");
			}

			public void close() {
			}
		};
		List<String> log = new ArrayList<>();
		HookedWriter out = hooked(broken, log, true);
		out.write("x");
		out.flush();
		// write and flush each log "bad" once, and no afterWrite follows the failure.
		assertEquals(List.of("before 1", "bad", "bad"), log);
		// Without swallowing, the default handleError rethrows.
		assertThrows(IOException.class, () -> hooked(broken, log, false).write("x"));
	}
}
