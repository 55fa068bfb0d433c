/*
 * Marks elements with a description string that reflection can read at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 运行时注解，value 为描述文本
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Description {
    String value() default "";

}
