package com.solvonex.client;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A StringAppender that reads the fields itself: the declared fields of the object's class and
 * of its superclasses, up to and including reflectUpToClass (or Object).
 */
public class ReflectionStringAppender extends StringAppender {

	private final boolean outputTransients;
	private final boolean outputStatics;
	private final Class<?> upToClass;

	private ReflectionStringAppender(Object object, ToStringStyle style, boolean outputTransients, boolean outputStatics, Class<?> upToClass) {
		super(object, style, null);
		this.outputTransients = outputTransients;
		this.outputStatics = outputStatics;
		this.upToClass = upToClass;
	}

	/**
	 * With the default style, without transient and static fields.
	 */
	public static String reflectionToStringDefaultStyle(Object object) {
		return reflectionToString(object, null, false, false, null);
	}

	public static String reflectionToStringInStyle(Object object, ToStringStyle style) {
		return reflectionToString(object, style, false, false, null);
	}

	/**
	 * Fields whose names contain '$' (compiler-made) are left out; transient and static fields
	 * only when asked for. A null style means the default style.
	 */
	public static <T> String reflectionToString(T object, ToStringStyle style, boolean outputTransients, boolean outputStatics,
			Class<? super T> reflectUpToClass) {
		return new ReflectionStringAppender(object, style, outputTransients, outputStatics, reflectUpToClass).toString();
	}

	/**
	 * The collection's strings without its nulls; a null collection gives an empty array.
	 */
	public static String[] toNonNullArray(Collection<String> collection) {
		List<String> result = new ArrayList<>();
		if (collection != null) {
			for (String s : collection) {
				if (s != null) {
					result.add(s);
				}
			}
		}
		return result.toArray(new String[0]);
	}

	@Override
	public String toString() {
		Object object = getObject();
		if (object != null) {
			Class<?> clazz = object.getClass();
			appendFieldsIn(clazz);
			while (clazz.getSuperclass() != null && clazz != upToClass) {
				clazz = clazz.getSuperclass();
				appendFieldsIn(clazz);
			}
		}
		return super.toString();
	}

	private void appendFieldsIn(Class<?> clazz) {
		if (clazz.isArray()) {
			getStyle().appendArray(getBuffer(), getObject());
			return;
		}
		Field[] fields = clazz.getDeclaredFields();
		AccessibleObject.setAccessible(fields, true);
		for (Field field : fields) {
			int modifiers = field.getModifiers();
			if (!field.getName().contains("$")
					&& (outputTransients || !Modifier.isTransient(modifiers))
					&& (outputStatics || !Modifier.isStatic(modifiers))) {
				try {
					append(field.getName(), field.get(getObject()));
				} catch (IllegalAccessException e) {
					// Not expected once setAccessible above has succeeded.
					throw new InternalError("Unexpected IllegalAccessException");
				}
			}
		}
	}
}
