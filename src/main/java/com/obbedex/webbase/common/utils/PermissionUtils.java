/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.obbedex.webbase.common.utils;

public class PermissionUtils {
}
