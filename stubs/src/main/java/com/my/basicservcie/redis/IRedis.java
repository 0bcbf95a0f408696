// Stand-in for the outside framework's Redis client contract (com.my.basicservcie), written from its callers.
package com.my.basicservcie.redis;

/**
 * A Redis client on binary keys and values.
 */
public interface IRedis {

    void set(byte[] key, byte[] value);

    void expire(byte[] key, int seconds);

    byte[] get(byte[] key);

    void del(byte[] key);
}
