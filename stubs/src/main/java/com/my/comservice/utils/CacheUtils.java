// Stand-in for the outside framework's cache helper (com.my.comservice), written from its callers.
package com.my.comservice.utils;

import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.redis.IRedis;

public class CacheUtils {

    /**
     * A cache key: the format filled with the arguments.
     */
    public static String genCacheKey(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * The Redis client configured under the name.
     */
    public static IRedis getRedisCacheClient(INameResourceService<IRedis> service, String name) {
        return service.get(name);
    }
}
