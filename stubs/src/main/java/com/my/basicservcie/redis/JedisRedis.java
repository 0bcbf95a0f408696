// Stand-in for the outside framework's Redis client (com.my.basicservcie): IRedis on a Jedis pool.
package com.my.basicservcie.redis;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class JedisRedis implements IRedis {

    private final JedisPool _pool;

    public JedisRedis(String host, int port) {
        _pool = new JedisPool(host, port);
    }

    @Override
    public void set(byte[] key, byte[] value) {
        try (Jedis jedis = _pool.getResource()) {
            jedis.set(key, value);
        }
    }

    @Override
    public void expire(byte[] key, int seconds) {
        try (Jedis jedis = _pool.getResource()) {
            jedis.expire(key, seconds);
        }
    }

    @Override
    public byte[] get(byte[] key) {
        try (Jedis jedis = _pool.getResource()) {
            return jedis.get(key);
        }
    }

    @Override
    public void del(byte[] key) {
        try (Jedis jedis = _pool.getResource()) {
            jedis.del(key);
        }
    }
}
