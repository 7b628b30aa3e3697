package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class geTest {

	@Test
	void ordersPhonemesByTextWithPrefixesFirst() {
		List<dk> phonemes = new ArrayList<>();
		for (String text : new String[] { "b", "abc", "ab", "" }) {
			phonemes.add(new dk(text, gj.super_));
		}
		phonemes.sort(new ge());
		List<String> texts = new ArrayList<>();
		phonemes.forEach(phoneme -> texts.add(dk.void__3(phoneme).toString()));
		assertEquals(List.of("", "ab", "abc", "b"), texts);
		assertEquals(0, new ge().compare(new dk("ab", gj.super_), new dk(new StringBuilder("ab"), gj.byte_)));
	}
}
