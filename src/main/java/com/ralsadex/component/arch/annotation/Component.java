/*
 * Retained at run time so it can be read by reflection. initiatorName defaults to an empty name
 * and initiatorDependsOn to no dependencies.
 */
package com.ralsadex.component.arch.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a component's API interface: impl names the class that ServiceLocator3 creates for it;
 * initiatorName and initiatorDependsOn name the component and the ones it is set up after.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Component {
    String impl();

    String initiatorName() default "";

    String[] initiatorDependsOn() default {};
}
