/*
 * Orders phonemes by their text, comparing one character at a time. A text that is a prefix of the
 * other sorts first.
 */
package com.solvonex.client;

import java.util.Comparator;

public final class PhonemeComparator implements Comparator<Phoneme> {

    @Override
    public int compare(Phoneme a, Phoneme b) {
        for (int i = 0; i < Phoneme.textOf(a).length(); i++) {
            if (i >= Phoneme.textOf(b).length()) {
                return 1;
            }
            // Returns the raw char difference, so 'a' against 'c' gives -2.
            int diff = Phoneme.textOf(a).charAt(i) - Phoneme.textOf(b).charAt(i);
            if (diff != 0) {
                return diff;
            }
        }
        if (Phoneme.textOf(a).length() < Phoneme.textOf(b).length()) {
            return (-1);
        } else {
            return 0;
        }
    }
}
