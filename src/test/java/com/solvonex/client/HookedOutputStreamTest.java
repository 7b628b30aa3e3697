/*
 * Tests HookedOutputStream: each write calls beforeWrite and afterWrite with the byte count, and
 * flush and close errors go to handleError too. handleError rethrows unless it is overridden.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class HookedOutputStreamTest {
	/**
	 * The subclass logs every hook, and swallow decides whether handleError rethrows.
	 */
	static HookedOutputStream hooked(OutputStream out, List<String> log, boolean swallow) {
		return new HookedOutputStream(out) {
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
		ByteArrayOutputStream sink = new ByteArrayOutputStream();
		HookedOutputStream out = hooked(sink, log, false);
		out.write(7);
		// Only the given length is written, so both hooks report 2; the sink gets 1 + 2 + 4 = 7
		// bytes.
		out.write(new byte[3], 1, 2);
		out.write(new byte[4]);
		assertEquals(List.of("before 1", "after 1", "before 2", "after 2", "before 4", "after 4"), log);
		assertEquals(7, sink.size());
	}

	@Test
	void errorsGoToHandler() throws Exception {
		List<String> log = new ArrayList<>();
		HookedOutputStream out = hooked(new FailingOutputStream(new IOException("bad")), log, true);
		out.write(1);
		out.flush();
		out.close();
		// The failing write, flush and close each log "bad", and no afterWrite follows the failed
		// write.
		assertEquals(List.of("before 1", "bad", "bad", "bad"), log);
		// The no-argument FailingOutputStream also fails, and the default handler rethrows.
		assertThrows(IOException.class, () -> hooked(new FailingOutputStream(), log, false).write(new byte[1]));
	}
}
