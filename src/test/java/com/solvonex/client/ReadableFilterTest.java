package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReadableFilterTest {

	@Test
	void readableFormsAndTheirNegations(@TempDir File dir) throws IOException {
		File present = new File(dir, "present");
		assertTrue(present.createNewFile());
		File missing = new File(dir, "missing");

		assertTrue(ReadableFilter.READABLE.accept(present));
		assertFalse(ReadableFilter.READABLE.accept(dir, "missing"));
		// NOT_READABLE is the negation: it keeps what cannot be read
		assertFalse(ReadableFilter.NOT_READABLE.accept(present));
		assertTrue(ReadableFilter.NOT_READABLE.accept(dir, "missing"));
		// READ_ONLY wants readable and not writable: a writable file and a missing one both fail
		assertFalse(ReadableFilter.READ_ONLY.accept(present));
		assertFalse(ReadableFilter.READ_ONLY.accept(missing));
		assertTrue(new AndFileFilter(ReadableFilter.READABLE, new NegatedFileFilter(WritableFilter.NOT_WRITABLE)).accept(dir, "present"));
	}

	@Test
	void notHiddenKeepsVisibleNames(@TempDir File dir) {
		assertTrue(HiddenFileFilter.NOT_HIDDEN_FILTER.accept(dir, "visible"));
		assertFalse(HiddenFileFilter.NOT_HIDDEN_FILTER.accept(new File(dir, ".dotted")));
	}
}
