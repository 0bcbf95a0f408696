package com.obbedex.walnut.basicservice.common.constants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Named loggers shared by the platform's services.
 */
public class CoreLoggers {
    /**
     * Looked up by the name "app.error", so logging config routes it by that name.
     */
    public static final Logger app_Error = LoggerFactory.getLogger("app.error");
}
