/*
 * Computes an int hash either by chaining append calls on one builder or by reading an object's
 * instance fields through reflection. reflectionHashCode starts at the object's runtime class and
 * climbs through its superclasses, feeding each eligible field to appendObject. appendObject sends
 * arrays to the append for their element type and other values to their own hashCode. A per-thread
 * registry of objects whose fields are being read lets a hashCode that calls back into reflection
 * on the same object return without recursing. A builder keeps mutable state in total, while the
 * registry belongs to the calling thread.
 */
package com.solvonex.client;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Accumulating hash. Each append computes total = total * multiplier + value, and int overflow
 * wraps silently. With the defaults, new HashCodeBuilder().appendHashCode(5).toHashCode() is 17 * 37 + 5 = 634.
 */
public final class HashCodeBuilder implements Builder<Integer> {

    /**
     * One set per thread, holding IdentityKey wrappers for objects whose fields reflectionAppend
     * is reading; it is null on a thread with nothing registered.
     */
    private static final ThreadLocal<Set<IdentityKey>> REGISTRY = new ThreadLocal<>();
    private static final int DEFAULT_MULTIPLIER = 37;
    private static final int DEFAULT_INITIAL = 17;

    private final int multiplier;
    private int total = 0;

    public HashCodeBuilder() {
        this.multiplier = DEFAULT_MULTIPLIER;
        this.total = DEFAULT_INITIAL;
    }

    /**
     * Both values must be odd, and negatives pass: -3 % 2 is -1, not 0. Zero and other even values
     * such as (2, 37) fail ArgumentChecks.checkArgument. (17, 37) matches the no-argument
     * constructor.
     */
    public HashCodeBuilder(final int initialOddNumber, final int multiplierOddNumber) {

        ArgumentChecks.checkArgument(initialOddNumber % 2 != 0, "HashCodeBuilder requires an odd initial value");
        ArgumentChecks.checkArgument(multiplierOddNumber % 2 != 0, "HashCodeBuilder requires an odd multiplier");

        this.multiplier = multiplierOddNumber;
        this.total = initialOddNumber;
    }

    /**
     * Skips transient fields and climbs all the way up the class chain, since reflectUpToClass is
     * null.
     */
    public static int seededReflectionHashCode(final int initialNonZeroOddNumber, final int multiplierNonZeroOddNumber,
            final Object object) {
        return reflectionHashCode(initialNonZeroOddNumber, multiplierNonZeroOddNumber, object,
                false, null);
    }

    public static int reflectionHashCodeWithTransients(final Object object, final boolean testTransients) {
        return reflectionHashCode(DEFAULT_INITIAL, DEFAULT_MULTIPLIER, object, testTransients, null);
    }

    public static int reflectionHashCodeExcluding(final Object object, final String... excludeFields) {
        return reflectionHashCode(DEFAULT_INITIAL, DEFAULT_MULTIPLIER, object, false, null, excludeFields);
    }

    public static int seededReflectionHashCodeWithTransients(int initialNonZeroOddNumber, int multiplierNonZeroOddNumber,
            Object object, boolean testTransients) {
        return reflectionHashCode(initialNonZeroOddNumber, multiplierNonZeroOddNumber, object, testTransients,
                null);
    }

    /**
     * The loop appends reflectUpToClass's own fields before it stops. If B extends A and
     * reflectUpToClass is A, B's fields come first, then A's. If the class is null or not in the
     * chain, the walk reaches Object.
     */
    public static <T> int reflectionHashCode(int initialNonZeroOddNumber, int multiplierNonZeroOddNumber,
            T object, boolean testTransients, Class<? super T> reflectUpToClass,
            String... excludeFields) {

        if (object == null) {
            throw new IllegalArgumentException("The object to build a hash code for must not be null");
        }
        final HashCodeBuilder builder = new HashCodeBuilder(initialNonZeroOddNumber,
                multiplierNonZeroOddNumber);
        Class<?> clazz = object.getClass();
        reflectionAppend(object, clazz, builder, testTransients, excludeFields);
        while (clazz.getSuperclass() != null && clazz != reflectUpToClass) {
            clazz = clazz.getSuperclass();
            reflectionAppend(object, clazz, builder, testTransients, excludeFields);
        }
        return builder.toHashCode();
    }

    private static void reflectionAppend(final Object object, final Class<?> clazz, final HashCodeBuilder builder,
            final boolean useTransients, final String[] excludeFields) {
        // An object already registered on this thread adds nothing for this class.
        if (isRegistered(object)) {
            return;
        }
        try {
            // Registration happens before any field is read, and unregister sits in finally.
            // Without that, an exception from a field's hashCode would leave the object
            // registered, and later hashes of it on this thread would skip its fields.
            register(object);
            final Field[] fields = clazz.getDeclaredFields();
            // Private fields become readable here, so field.get is not expected to throw
            // IllegalAccessException. That is why such an exception is turned into an
            // InternalError.
            AccessibleObject.setAccessible(fields, true);
            for (final Field field : fields) {
                // Skips excluded names, names containing '$' (such as compiler-made this$0),
                // static fields, fields with the FieldMarker annotation, and transient fields unless
                // useTransients is set.
                if (!ArrayHelpers.contains(excludeFields, field.getName())
                        && !field.getName().contains("$")
                        && (useTransients || !Modifier.isTransient(field.getModifiers()))
                        && !Modifier.isStatic(field.getModifiers())
                        && !field.isAnnotationPresent(FieldMarker.class)) {
                    try {
                        // field.get boxes primitive fields, so they are hashed through their
                        // wrapper's hashCode and not through appendInt, appendLong and the other
                        // typed appends.
                        builder.appendObject(field.get(object));
                    } catch (final IllegalAccessException e) {
                        throw new InternalError("Unexpected IllegalAccessException");
                    }
                }
            }
        } finally {
            unregister(object);
        }
    }

    public static boolean isRegistered(final Object value) {
        final Set<IdentityKey> registry = getRegistry();
        // A new IdentityKey is built for each lookup.
        return registry != null && registry.contains(new IdentityKey(value));
    }

    public static Set<IdentityKey> getRegistry() {
        return REGISTRY.get();
    }

    private static void register(final Object value) {
        Set<IdentityKey> registry = getRegistry();
        if (registry == null) {
            registry = new HashSet<>();
            REGISTRY.set(registry);
        }
        registry.add(new IdentityKey(value));
    }

    private static void unregister(final Object value) {
        final Set<IdentityKey> registry = getRegistry();
        if (registry != null) {
            registry.remove(new IdentityKey(value));
            // Removing an empty set leaves the thread with no registry between calls, so
            // getRegistry returns null again.
            if (registry.isEmpty()) {
                REGISTRY.remove();
            }
        }
    }

    public HashCodeBuilder appendBoolean(final boolean value) {
        // true adds 0 and false adds 1. From 17, true gives 629 and false gives 630.
        total = total * multiplier + (value ? 0 : 1);
        return this;
    }

    public HashCodeBuilder appendBooleanArray(final boolean[] array) {
        if (array != null) {
            for (final boolean element : array) {
                appendBoolean(element);
            }
        } else {
            // A null array multiplies without adding anything, which is the same as appending 0.
            // An empty array leaves total unchanged, so null and empty hash differently.
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendByte(final byte value) {
        total = total * multiplier + (value);
        return this;
    }

    public HashCodeBuilder appendByteArray(final byte[] array) {
        if (array != null) {
            for (final byte element : array) {
                appendByte(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendChar(final char value) {
        total = total * multiplier + value;
        return this;
    }

    public HashCodeBuilder appendCharArray(final char[] array) {
        if (array != null) {
            for (final char element : array) {
                appendChar(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendDouble(final double value) {
        // The double's bit pattern goes through appendLong, so 0.0 and -0.0 give different
        // results.
        return appendLong(Double.doubleToLongBits(value));
    }

    public HashCodeBuilder appendDoubleArray(final double[] array) {
        if (array != null) {
            for (final double element : array) {
                appendDouble(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendFloat(final float value) {
        // floatToIntBits maps every NaN to one bit pattern, so all NaN values hash alike.
        total = total * multiplier + Float.floatToIntBits(value);
        return this;
    }

    public HashCodeBuilder appendFloatArray(final float[] array) {
        if (array != null) {
            for (final float element : array) {
                appendFloat(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendHashCode(final int value) {
        total = total * multiplier + value;
        return this;
    }

    /**
     * Same arithmetic as appendHashCode.
     */
    public HashCodeBuilder appendInt(final int value) {
        total = total * multiplier + value;
        return this;
    }

    public HashCodeBuilder appendIntArray(final int[] array) {
        if (array != null) {
            for (final int element : array) {
                appendInt(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendLong(final long value) {
        // The high and low halves are XORed after a signed shift. For 1L << 32, value >> 32 is 1,
        // the XOR is (1L << 32) | 1, and the int cast keeps 1. For -1L the result is 0.
        total = total * multiplier + ((int) (value ^ (value >> 32)));
        return this;
    }

    public HashCodeBuilder appendLongArray(final long[] array) {
        if (array != null) {
            for (final long element : array) {
                appendLong(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendObject(final Object object) {
        if (object == null) {
            // A null object is treated like a null array: one multiply, nothing added.
            total *= multiplier;
        } else {
            // Arrays are checked first so that their elements are hashed and not the array's
            // identity hashCode.
            if (object.getClass().isArray()) {
                appendArray(object);
            } else {
                total = total * multiplier + object.hashCode();
            }
        }
        return this;
    }

    public HashCodeBuilder appendObjectArray(final Object[] array) {
        if (array != null) {
            for (final Object element : array) {
                appendObject(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public HashCodeBuilder appendShort(final short value) {
        total = total * multiplier + (value);
        return this;
    }

    public HashCodeBuilder appendShortArray(final short[] array) {
        if (array != null) {
            for (final short element : array) {
                appendShort(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    private void appendArray(final Object object) {
        // Each primitive array type has its own append, because one cast to Object[] would fail
        // for them.
        if (object instanceof long[]) {
            appendLongArray((long[]) object);
        } else if (object instanceof int[]) {
            appendIntArray((int[]) object);
        } else if (object instanceof short[]) {
            appendShortArray((short[]) object);
        } else if (object instanceof char[]) {
            appendCharArray((char[]) object);
        } else if (object instanceof byte[]) {
            appendByteArray((byte[]) object);
        } else if (object instanceof double[]) {
            appendDoubleArray((double[]) object);
        } else if (object instanceof float[]) {
            appendFloatArray((float[]) object);
        } else if (object instanceof boolean[]) {
            appendBooleanArray((boolean[]) object);
        } else {
            // Any other array is an Object[]. Nested arrays recurse through appendObject.
            appendObjectArray((Object[]) object);
        }
    }

    /**
     * Appends can go on after this call, and each one changes the value that later calls return.
     */
    public int toHashCode() {
        return total;
    }

    @Override
    public int hashCode() {
        // hashCode is the running total, so the builder's own hash changes with every append.
        return toHashCode();
    }

    @Override
    public Integer build() {
        return toHashCode();
    }

    public static int reflectionHashCodeExcludingAll(final Object object, final Collection<String> excludeFields) {
        // The collection of names is turned into an array and passed to
        // reflectionHashCodeExcluding, which keeps the default 17 and 37 and skips transients.
        return reflectionHashCodeExcluding(object, ReflectionStringAppender.toNonNullArray(excludeFields));
    }
}
