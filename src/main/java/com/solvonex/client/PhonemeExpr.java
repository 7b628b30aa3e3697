package com.solvonex.client;

import java.util.List;

/**
 * A phoneme expression: the phonemes it stands for (ItemListHolder holds them as a list).
 */
public interface PhonemeExpr {

	List<Phoneme> getPhonemes();
}
