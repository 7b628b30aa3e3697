package com.solvonex.client;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * How StringAppender writes an object: class name, identity hash, field names and the texts
 * around them. The shared styles are DEFAULT_STYLE (pkg.Cls@1b6d3586[a=1,b=x]),
 * SHORT_PREFIX_STYLE (Cls[a=1,b=x]), NO_CLASS_NAME_STYLE ([a=1,b=x]) and SIMPLE_STYLE (1,x).
 */
public abstract class ToStringStyle implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final ToStringStyle DEFAULT_STYLE = new JaSubclass();
	public static final ToStringStyle SHORT_PREFIX_STYLE = new DefaultSettings();
	public static final ToStringStyle NO_CLASS_NAME_STYLE = new DefaultSetting();
	public static final ToStringStyle SIMPLE_STYLE = new SimpleSettings();

	/**
	 * Per-thread set of objects being written. An object met again while it is being written is
	 * written by its identity only, which stops cycles.
	 */
	private static final ThreadLocal<Set<IdentityKey>> REGISTRY = new ThreadLocal<>();

	private static final String FIELD_SEPARATOR = ",";
	private static final String NULL_TEXT = "<null>";

	private boolean useClassName = true;
	private boolean useShortClassName = false;
	private boolean useIdentityHashCode = true;
	private boolean useFieldNames = true;
	private String contentStart = "[";
	private String contentEnd = "]";

	protected ToStringStyle() {
	}

	/**
	 * Starts the text of object: class name, identity hash, content start. Nothing for null.
	 */
	public void appendStart(StringBuffer buffer, Object object) {
		if (object != null) {
			register(object);
			if (useClassName) {
				buffer.append(useShortClassName ? shortClassName(object.getClass()) : object.getClass().getName());
			}
			if (useIdentityHashCode) {
				buffer.append('@').append(Integer.toHexString(System.identityHashCode(object)));
			}
			buffer.append(contentStart);
		}
	}

	/**
	 * Ends the text of object: drops the separator after the last field, adds the content end.
	 */
	public void appendEnd(StringBuffer buffer, Object object) {
		int end = buffer.length() - FIELD_SEPARATOR.length();
		if (end >= 0 && buffer.indexOf(FIELD_SEPARATOR, end) == end) {
			buffer.setLength(end);
		}
		buffer.append(contentEnd);
		unregister(object);
	}

	/**
	 * Takes in the fields of a superclass's toString text, as appendToString does.
	 */
	public void appendSuper(StringBuffer buffer, String superToString) {
		appendToString(buffer, superToString);
	}

	/**
	 * Takes in what stands between the content start and content end of another toString text,
	 * followed by a field separator; a text without them adds nothing.
	 */
	public void appendToString(StringBuffer buffer, String toString) {
		if (toString != null) {
			int from = toString.indexOf(contentStart) + contentStart.length();
			int to = toString.lastIndexOf(contentEnd);
			if (from != to && from >= 0 && to >= 0) {
				buffer.append(toString, from, to).append(FIELD_SEPARATOR);
			}
		}
	}

	public String getNullText() {
		return NULL_TEXT;
	}

	/**
	 * Appends a field. Collections, maps and arrays are written by content with fullDetail null
	 * or true, and by their size (&lt;size=2&gt;) with false; other objects by their toString, or
	 * by their short class name (&lt;Cls&gt;) with false.
	 */
	public void appendField(StringBuffer buffer, String fieldName, Object value, Boolean fullDetail) {
		fieldStart(buffer, fieldName);
		if (value == null) {
			buffer.append(NULL_TEXT);
		} else {
			appendValue(buffer, value, fullDetail == null || fullDetail);
		}
		buffer.append(FIELD_SEPARATOR);
	}

	public void appendLongField(StringBuffer buffer, String fieldName, long value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendIntField(StringBuffer buffer, String fieldName, int value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendShortField(StringBuffer buffer, String fieldName, short value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendByteField(StringBuffer buffer, String fieldName, byte value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendCharField(StringBuffer buffer, String fieldName, char value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendFloatField(StringBuffer buffer, String fieldName, float value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendDoubleField(StringBuffer buffer, String fieldName, double value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendBooleanField(StringBuffer buffer, String fieldName, boolean value) {
		fieldStart(buffer, fieldName);
		buffer.append(value).append(FIELD_SEPARATOR);
	}

	public void appendObjectArrayField(StringBuffer buffer, String fieldName, Object[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendLongArrayField(StringBuffer buffer, String fieldName, long[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendIntArrayField(StringBuffer buffer, String fieldName, int[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendShortArrayField(StringBuffer buffer, String fieldName, short[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendByteArrayField(StringBuffer buffer, String fieldName, byte[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendCharArrayField(StringBuffer buffer, String fieldName, char[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendDoubleArrayField(StringBuffer buffer, String fieldName, double[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendFloatArrayField(StringBuffer buffer, String fieldName, float[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	public void appendBooleanArrayField(StringBuffer buffer, String fieldName, boolean[] array, Boolean fullDetail) {
		appendField(buffer, fieldName, array, fullDetail);
	}

	/**
	 * The class name without its package, inner classes as Outer.Inner.
	 */
	protected void setUseShortClassName(boolean useShortClassName) {
		this.useShortClassName = useShortClassName;
	}

	/**
	 * Whether the class name is written.
	 */
	protected void setUseClassName(boolean useClassName) {
		this.useClassName = useClassName;
	}

	/**
	 * Whether '@' and the identity hash follow the class name.
	 */
	protected void setUseIdentityHashCode(boolean useIdentityHashCode) {
		this.useIdentityHashCode = useIdentityHashCode;
	}

	/**
	 * Whether "name=" precedes each named field.
	 */
	protected void setUseFieldNames(boolean useFieldNames) {
		this.useFieldNames = useFieldNames;
	}

	/**
	 * The text that opens the fields, "[" unless set.
	 */
	protected void setContentStart(String contentStart) {
		this.contentStart = contentStart;
	}

	/**
	 * The text that closes the fields, "]" unless set.
	 */
	protected void setContentEnd(String contentEnd) {
		this.contentEnd = contentEnd;
	}

	private void fieldStart(StringBuffer buffer, String fieldName) {
		if (useFieldNames && fieldName != null) {
			buffer.append(fieldName).append('=');
		}
	}

	private void appendValue(StringBuffer buffer, Object value, boolean detail) {
		if (isRegistered(value) && !(value instanceof Number || value instanceof Boolean || value instanceof Character)) {
			ObjectHelpers.appendIdentityToString(buffer, value);
			return;
		}
		register(value);
		try {
			if (value instanceof Collection) {
				appendSizeOr(buffer, value, ((Collection<?>) value).size(), detail);
			} else if (value instanceof Map) {
				appendSizeOr(buffer, value, ((Map<?, ?>) value).size(), detail);
			} else if (value.getClass().isArray()) {
				if (detail) {
					appendArray(buffer, value);
				} else {
					buffer.append("<size=").append(Array.getLength(value)).append('>');
				}
			} else if (detail) {
				buffer.append(value);
			} else {
				buffer.append('<').append(shortClassName(value.getClass())).append('>');
			}
		} finally {
			unregister(value);
		}
	}

	private static void appendSizeOr(StringBuffer buffer, Object value, int size, boolean detail) {
		if (detail) {
			buffer.append(value);
		} else {
			buffer.append("<size=").append(size).append('>');
		}
	}

	/**
	 * {a,b}, nulls as the null text; elements that are arrays are written the same way.
	 */
	void appendArray(StringBuffer buffer, Object array) {
		buffer.append('{');
		for (int i = 0; i < Array.getLength(array); i++) {
			if (i > 0) {
				buffer.append(',');
			}
			Object item = Array.get(array, i);
			if (item == null) {
				buffer.append(NULL_TEXT);
			} else {
				appendValue(buffer, item, true);
			}
		}
		buffer.append('}');
	}

	private static String shortClassName(Class<?> cls) {
		String name = cls.getName();
		return name.substring(name.lastIndexOf('.') + 1).replace('$', '.');
	}

	private static boolean isRegistered(Object value) {
		Set<IdentityKey> registry = REGISTRY.get();
		return registry != null && registry.contains(new IdentityKey(value));
	}

	private static void register(Object value) {
		Set<IdentityKey> registry = REGISTRY.get();
		if (registry == null) {
			registry = new HashSet<>();
			REGISTRY.set(registry);
		}
		registry.add(new IdentityKey(value));
	}

	private static void unregister(Object value) {
		Set<IdentityKey> registry = REGISTRY.get();
		if (registry != null) {
			registry.remove(new IdentityKey(value));
			if (registry.isEmpty()) {
				REGISTRY.remove();
			}
		}
	}
}
