/*
 * Dagger qualifier that tells apart bindings of the same type by a name string, which is empty by
 * default.
 */
package com.eldaza.shit.util.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Converter {
    /**
     * The name.
     */
    String value() default "";
}
