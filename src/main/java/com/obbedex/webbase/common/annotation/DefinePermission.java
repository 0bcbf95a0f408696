/*
 * Annotation kept at run time on classes or methods, carrying a permission name that reflection
 * code can read through name().
 */
package com.obbedex.webbase.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来定义权限名称
 * 
 */
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DefinePermission {
	String name();
}
