/*
 * Injection scope annotation, kept at run time, with no members.
 */
package io.bloco.largetext.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerView {
}
