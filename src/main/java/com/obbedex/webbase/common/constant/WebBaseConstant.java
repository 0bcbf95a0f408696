/*
 * Shared constants: a debug switch and the token error code.
 */
package com.obbedex.webbase.common.constant;

import com.google.common.base.Preconditions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebBaseConstant {
   public static final boolean _DEBUG = true;

    /**
     * This is a boxed Long, so compare it with other Long values using equals rather than ==.
     */
    public static final Long TOKEN_ERROR = Long.valueOf(-100000);

    private static Logger getLogger(String name){
        Preconditions.checkNotNull(name);
        return LoggerFactory.getLogger(name);
    }

}
