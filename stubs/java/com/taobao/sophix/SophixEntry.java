// Stand-in for the Aliyun Sophix hot-fix SDK (com.taobao.sophix), not served by any registry: only the members this app uses.
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on a class nested in the SophixApplication subclass: value is the real Application class,
 * which SophixApplication creates and runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
