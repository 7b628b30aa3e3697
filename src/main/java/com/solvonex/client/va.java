package com.solvonex.client;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Accumulating hash. Each append computes total = total * multiplier + value, and int overflow
 * wraps silently. With the defaults, new va().float__2(5).void__14() is 17 * 37 + 5 = 634.
 */
public final class va implements q<Integer> {

    /**
     * Per-thread set of objects whose fields are currently being read. A nested hashCode that
     * reaches the same object adds nothing, which stops cycles.
     */
    private static final ThreadLocal<Set<IdentityKey>> REGISTRY = new ThreadLocal<>();
    private static final int DEFAULT_MULTIPLIER = 37;
    private static final int DEFAULT_INITIAL = 17;

    private final int multiplier;
    private int total = 0;

    public va() {
        this.multiplier = DEFAULT_MULTIPLIER;
        this.total = DEFAULT_INITIAL;
    }

    public va(final int initialOddNumber, final int multiplierOddNumber) {

        // Zero and even values fail. Negative odd values pass, since -3 % 2 is -1.
        ta.float__13(initialOddNumber % 2 != 0, "HashCodeBuilder requires an odd initial value");
        ta.float__13(multiplierOddNumber % 2 != 0, "HashCodeBuilder requires an odd multiplier");

        this.multiplier = multiplierOddNumber;
        this.total = initialOddNumber;
    }

    public static int void__2(final int initialNonZeroOddNumber, final int multiplierNonZeroOddNumber,
            final Object object) {
        return void__6(initialNonZeroOddNumber, multiplierNonZeroOddNumber, object,
                false, null);
    }

    public static int void__11(final Object object, final boolean testTransients) {
        return void__6(DEFAULT_INITIAL, DEFAULT_MULTIPLIER, object, testTransients, null);
    }

    public static int void__22(final Object object, final String... excludeFields) {
        return void__6(DEFAULT_INITIAL, DEFAULT_MULTIPLIER, object, false, null, excludeFields);
    }

    public static int void__27(int initialNonZeroOddNumber, int multiplierNonZeroOddNumber,
            Object object, boolean testTransients) {
        return void__6(initialNonZeroOddNumber, multiplierNonZeroOddNumber, object, testTransients,
                null);
    }

    /**
     * Hashes declared fields from the runtime class upward, stopping after reflectUpToClass or
     * after Object. getDeclaredFields has no guaranteed order, so the result depends on the field
     * order the JVM reports.
     */
    public static <T> int void__6(int initialNonZeroOddNumber, int multiplierNonZeroOddNumber,
            T object, boolean testTransients, Class<? super T> reflectUpToClass,
            String... excludeFields) {

        if (object == null) {
            throw new IllegalArgumentException("The object to build a hash code for must not be null");
        }
        final va builder = new va(initialNonZeroOddNumber,
                multiplierNonZeroOddNumber);
        Class<?> clazz = object.getClass();
        reflectionAppend(object, clazz, builder, testTransients, excludeFields);
        while (clazz.getSuperclass() != null && clazz != reflectUpToClass) {
            clazz = clazz.getSuperclass();
            reflectionAppend(object, clazz, builder, testTransients, excludeFields);
        }
        return builder.void__14();
    }

    private static void reflectionAppend(final Object object, final Class<?> clazz, final va builder,
            final boolean useTransients, final String[] excludeFields) {
        // Already being hashed on this thread, so this object contributes nothing.
        if (void__10(object)) {
            return;
        }
        try {
            // unregister sits in finally, so a throw never leaves the object registered.
            register(object);
            final Field[] fields = clazz.getDeclaredFields();
            AccessibleObject.setAccessible(fields, true);
            for (final Field field : fields) {
                // Skips excluded names, names containing '$' (such as compiler-made this$0),
                // static fields, fields with the FieldMarker annotation, and transient fields unless
                // useTransients is set.
                if (!yb.void__48(excludeFields, field.getName())
                        && !field.getName().contains("$")
                        && (useTransients || !Modifier.isTransient(field.getModifiers()))
                        && !Modifier.isStatic(field.getModifiers())
                        && !field.isAnnotationPresent(FieldMarker.class)) {
                    try {
                        builder.void__4(field.get(object));
                    } catch (final IllegalAccessException e) {
                        // Not expected once setAccessible above has succeeded.
                        throw new InternalError("Unexpected IllegalAccessException");
                    }
                }
            }
        } finally {
            unregister(object);
        }
    }

    public static boolean void__10(final Object value) {
        final Set<IdentityKey> registry = void__17();
        return registry != null && registry.contains(new IdentityKey(value));
    }

    public static Set<IdentityKey> void__17() {
        return REGISTRY.get();
    }

    private static void register(final Object value) {
        Set<IdentityKey> registry = void__17();
        if (registry == null) {
            registry = new HashSet<>();
            REGISTRY.set(registry);
        }
        registry.add(new IdentityKey(value));
    }

    private static void unregister(final Object value) {
        final Set<IdentityKey> registry = void__17();
        if (registry != null) {
            registry.remove(new IdentityKey(value));
            // Drops the ThreadLocal entry when empty, so no set stays attached to the thread.
            if (registry.isEmpty()) {
                REGISTRY.remove();
            }
        }
    }

    public va void__29(final boolean value) {
        // true adds 0 and false adds 1: from 17, true gives 629 and false gives 630.
        total = total * multiplier + (value ? 0 : 1);
        return this;
    }

    public va void__26(final boolean[] array) {
        if (array != null) {
            for (final boolean element : array) {
                void__29(element);
            }
        } else {
            // A null array costs one multiply, like appending 0, while an empty array changes
            // nothing. So null and empty hash differently.
            total *= multiplier;
        }
        return this;
    }

    public va void__3(final byte value) {
        total = total * multiplier + (value);
        return this;
    }

    public va void__24(final byte[] array) {
        if (array != null) {
            for (final byte element : array) {
                void__3(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public va void__16(final char value) {
        total = total * multiplier + value;
        return this;
    }

    public va void__12(final char[] array) {
        if (array != null) {
            for (final char element : array) {
                void__16(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public va void__28(final double value) {
        // Uses the bit pattern, so 0.0 and -0.0 hash differently.
        return void__19(Double.doubleToLongBits(value));
    }

    public va void__5(final double[] array) {
        if (array != null) {
            for (final double element : array) {
                void__28(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public va void__7(final float value) {
        // Bit pattern as well: 0.0f and -0.0f differ.
        total = total * multiplier + Float.floatToIntBits(value);
        return this;
    }

    public va void__9(final float[] array) {
        if (array != null) {
            for (final float element : array) {
                void__7(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public va float__2(final int value) {
        total = total * multiplier + value;
        return this;
    }

    /**
     * Same arithmetic as float__2.
     */
    public va void__30(final int value) {
        total = total * multiplier + value;
        return this;
    }

    public va void__20(final int[] array) {
        if (array != null) {
            for (final int element : array) {
                void__30(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public va void__19(final long value) {
        // Folds the high word into the low: 0x1_0000_0005L gives 5 ^ 1 = 4.
        total = total * multiplier + ((int) (value ^ (value >> 32)));
        return this;
    }

    public va void__13(final long[] array) {
        if (array != null) {
            for (final long element : array) {
                void__19(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    /**
     * null costs one multiply. Arrays are hashed by content and other objects by their own
     * hashCode.
     */
    public va void__4(final Object object) {
        if (object == null) {
            total *= multiplier;
        } else {
            if (object.getClass().isArray()) {
                appendArray(object);
            } else {
                total = total * multiplier + object.hashCode();
            }
        }
        return this;
    }

    public va void__8(final Object[] array) {
        if (array != null) {
            for (final Object element : array) {
                void__4(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    public va void__15(final short value) {
        total = total * multiplier + (value);
        return this;
    }

    public va void__25(final short[] array) {
        if (array != null) {
            for (final short element : array) {
                void__15(element);
            }
        } else {
            total *= multiplier;
        }
        return this;
    }

    private void appendArray(final Object object) {
        if (object instanceof long[]) {
            void__13((long[]) object);
        } else if (object instanceof int[]) {
            void__20((int[]) object);
        } else if (object instanceof short[]) {
            void__25((short[]) object);
        } else if (object instanceof char[]) {
            void__12((char[]) object);
        } else if (object instanceof byte[]) {
            void__24((byte[]) object);
        } else if (object instanceof double[]) {
            void__5((double[]) object);
        } else if (object instanceof float[]) {
            void__9((float[]) object);
        } else if (object instanceof boolean[]) {
            void__26((boolean[]) object);
        } else {
            // Any other array is an Object[]. Nested arrays recurse through void__4.
            void__8((Object[]) object);
        }
    }

    public int void__14() {
        return total;
    }

    @Override
    public int hashCode() {
        // The value changes with every append, so the builder should not be kept in a hash-based
        // collection while appending.
        return void__14();
    }

    @Override
    public Integer void_() {
        return void__14();
    }

    public static int void__21(final Object object, final Collection<String> excludeFields) {
        return void__22(object, ya.void__69(excludeFields));
    }
}
