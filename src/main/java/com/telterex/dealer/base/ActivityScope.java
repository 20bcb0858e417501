package com.telterex.dealer.base;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 *   ActivityScope，为dagger2 编译时，自动生成的Dagger[Component]中，表明生命周期，保证Module和注入类的Activity一致
 */

@Scope
@Retention(RUNTIME)
public @interface ActivityScope {

}
