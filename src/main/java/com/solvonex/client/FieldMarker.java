/*
 * A marker annotation with no members, allowed only on fields and kept at run time.
 */
package com.solvonex.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FieldMarker {
}
