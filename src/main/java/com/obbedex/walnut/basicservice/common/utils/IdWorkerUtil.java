/*
 * Hands out one cached generator per worker and datacenter pair through getInstance. nextId,
 * synchronized on that generator, packs the current millisecond, both ids and a per-millisecond
 * sequence into one long.
 */
package com.obbedex.walnut.basicservice.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unique, increasing 64-bit ids: milliseconds since 2016, then 5 bits of data center, 5 bits of
 * worker and a 12-bit sequence within the millisecond.
 */
public class IdWorkerUtil {

    private static final long EPOCH = 1451606400000L;
    private static final Map<String, IdWorkerUtil> INSTANCES = new ConcurrentHashMap<String, IdWorkerUtil>();

    private final long workerId;
    private final long datacenterId;
    private long lastTimestamp = -1L;
    private long sequence = 0L;

    private IdWorkerUtil(long workerId, long datacenterId) {
        if (workerId < 0 || workerId > 31 || datacenterId < 0 || datacenterId > 31) {
            throw new IllegalArgumentException("worker and datacenter ids must be in 0..31");
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public static IdWorkerUtil getInstance(String workerId, String datacenterId) {
        String key = workerId + "_" + datacenterId;
        IdWorkerUtil worker = INSTANCES.get(key);
        if (worker == null) {
            // If two threads race, putIfAbsent keeps the first generator and the re-read returns
            // it. A non-numeric id throws from parseLong, and an id outside 0 to 31 fails the
            // range check.
            INSTANCES.putIfAbsent(key, new IdWorkerUtil(Long.parseLong(workerId), Long.parseLong(datacenterId)));
            worker = INSTANCES.get(key);
        }
        return worker;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        // If the clock moves backwards, the last time is held, so ids keep rising by drawing on
        // the sequence instead.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & 0xFFF;
            // All 4096 sequence values of this millisecond are used, so the loop spins until the
            // clock passes it.
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // For example, datacenter 1, worker 2 and sequence 0 set the low bits to (1<<17)|(2<<12) =
        // 139264, under the time in bits 22 and up.
        return ((timestamp - EPOCH) << 22) | (datacenterId << 17) | (workerId << 12) | sequence;
    }
}
