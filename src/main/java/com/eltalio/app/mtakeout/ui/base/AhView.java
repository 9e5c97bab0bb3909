/*
 * Runtime-kept class annotation holding one int, which InjectHelper reads by reflection as a
 * layout id.
 */
package com.eltalio.app.mtakeout.ui.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AhView {
    int value();
}
