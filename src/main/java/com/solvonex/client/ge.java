package com.solvonex.client;

import java.util.Comparator;

public final class ge implements Comparator<dk> {

    @Override
    public int compare(dk a, dk b) {
        for (int i = 0; i < dk.void__3(a).length(); i++) {
            if (i >= dk.void__3(b).length()) {
                return 1;
            }
            int diff = dk.void__3(a).charAt(i) - dk.void__3(b).charAt(i);
            if (diff != 0) {
                return diff;
            }
        }
        if (dk.void__3(a).length() < dk.void__3(b).length()) {
            return (-1);
        } else {
            return 0;
        }
    }
}
