/*
 * There is no nullable option here, though LitePal's annotation has one for NOT NULL columns.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for LitePal's column annotation (org.litepal): the column options the model classes
 * set. index makes an index on the column, ignore keeps the field out of the table, unique and
 * defaultValue go into the column's definition when its table is made.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean index() default false;

    boolean ignore() default false;

    boolean unique() default false;

    String defaultValue() default "";
}
