package annotation.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义了RUNTIME策略的注解类
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
}
