package com.solvonex.client;

import java.util.LinkedList;

/**
 * The key-binding entries: one KeyBindButton per key-binding setting (the numeric keys of
 * Settings.DEFAULTS, which are also the sprite ids of the entries' icons), holding the stored key
 * and the default one.
 */
public final class KeyBindList extends LinkedList<KeyBindButton> {

	public KeyBindList() {
		for (Object[] setting : Settings.DEFAULTS) {
			String key = (String) setting[0];
			if (!key.matches("\\d+"))
				continue;
			int defaultKey = (Integer) setting[1];
			add(new KeyBindButton((Integer) Settings.getOrDefault(key, defaultKey), defaultKey, Integer.parseInt(key), size()));
		}
	}
}
