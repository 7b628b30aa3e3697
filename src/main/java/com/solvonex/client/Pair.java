/*
 * A key-value pair whose subclasses supply key and value; the Map.Entry accessors, equality,
 * hashing and text forms all derive from those two methods, and of builds a SimplePair.
 */
package com.solvonex.client;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public abstract class Pair<L, R> implements Map.Entry<L, R>, Comparable<Pair<L, R>>, Serializable {

	private static final long serialVersionUID = 4954918890077093841L;

	@Override
	public int compareTo(Pair<L, R> other) {
		return new CompareChain().compare(key(), other.key()).compare(value(), other.value()).result();
	}

	@Override
	public final L getKey() {
		return key();
	}

	@Override
	public String toString() {
		return new StringBuilder().append('(').append(key()).append(',').append(value()).append(')').toString();
	}

	public abstract R value();

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof Map.Entry) {
			Map.Entry<?,?> other = (Map.Entry<?,?>) o;
			// Null-safe, and equal to any Map.Entry with the same key and value, so pairs and map
			// entries compare alike.
			return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
		}
		return false;
	}

	public static <L, R> Pair<L, R> of(L key, R value) {
		return new SimplePair<>(key, value);
	}

	@Override
	public R getValue() {
		return value();
	}

	public String format(String format) {
		// The key fills the first format argument and the value the second, e.g. "%s=%s" on key a
		// and value 1 gives "a=1".
		return String.format(format, key(), value());
	}

	@Override
	public int hashCode() {
		// XOR of both hashes with null counted as 0, as Map.Entry specifies; e.g. hashes 5 and 3
		// give 6.
		return (getKey() == null ? 0 : getKey().hashCode()) ^ (getValue() == null ? 0 : getValue().hashCode());
	}

	public abstract L key();

}
