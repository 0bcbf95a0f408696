/*
 * Shiro session store that keeps each session serialized in Redis under a prefixed key, with a
 * Redis expiry equal to the session timeout. Creating a session generates an id with the
 * configured generator, assigns it, then writes it through update. Reads deserialize the stored
 * bytes; every Redis or serialization failure is logged and swallowed, so a failed read yields a
 * null session, and readSession turns Shiro's unknown-session exception into null. A Redis client
 * is fetched anew on each call from the injected service using a fixed group name.
 */
package com.obbedex.webbase.common.shiro;

import com.google.inject.Inject;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.utils.CacheUtils;

import java.io.Serializable;
import java.util.Collection;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.UnknownSessionException;
import org.apache.shiro.session.mgt.SimpleSession;
import org.apache.shiro.session.mgt.eis.AbstractSessionDAO;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JedisSessionDAO extends AbstractSessionDAO {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @ServiceRedis
    @Inject
    protected INameResourceService<IRedis> cacheService;

    /**
     * shiro-redis的session对象前缀
     */
    private String sessionKeyPrefix = "v3_silasshiro_session_";

    /**
     * Group name handed to CacheUtils on every call to pick the Redis client.
     */
    private final String cacheServiceName = "core_cache_group_entity_0";

    /**
     * 更新session
     */
    @Override
    public void update(Session session) throws UnknownSessionException {
        // Without an id there is no key to write under, so the session is silently not stored.
        if (session == null || session.getId() == null) {
            return;
        }

        IRedis jedis = null;
        try {
            jedis = getCacheClient();
            // Shiro timeouts are in milliseconds and Redis expiry in seconds: 1800000 ms becomes
            // 1800 s; the cast truncates any remainder.
            int timeoutSeconds = (int) (session.getTimeout() / 1000);
            // A session that is not a SimpleSession throws ClassCastException here, which the
            // catch below logs.
            SimpleSession simpleSession = (SimpleSession) session;
            jedis.set(ObjectUtils.serialize(sessionKeyPrefix + session.getId()), ObjectUtils.serialize(simpleSession));
            // Expiry is set in a second call after the write, so each update resets the countdown
            // to the full timeout.
            jedis.expire(ObjectUtils.serialize(sessionKeyPrefix + session.getId()), timeoutSeconds);
        } catch (Exception e) {
        	// The error is only logged; callers see a normal return even when the session was not
        	// saved.
        	logger.error("update {} {}",session.getId(), e);
        }
    }

    /**
     * 删除session
     */
    @Override
    public void delete(Session session) {
        if (session == null || session.getId() == null) {
            return;
        }
        IRedis jedis = null;

        try {
            jedis = getCacheClient();
            jedis.del(ObjectUtils.serialize(sessionKeyPrefix + session.getId()));
            logger.debug("delete {} ", session.getId());
        } catch (Exception e) {
        	logger.error("delete {} ", session.getId(), e);
        }

    }

    /**
     * 当session没有sessionId时，创建sessionId
     */
    @Override
    protected Serializable doCreate(Session session) {
        // The id must be assigned before update, because update returns early for a session whose
        // id is null.
        Serializable sessionId = generateSessionId(session);
        assignSessionId(session, sessionId);
        update(session);
        return sessionId;
    }

    protected Serializable generateSessionId(Session session) {
        if (this.getSessionIdGenerator() == null) {
            String msg = "sessionIdGenerator attribute has not been configured.";
            throw new IllegalStateException(msg);
        }
        return this.getSessionIdGenerator().generateId(session);
    }

    /**
     * 根据sessionId获取session
     */
    @Override
    protected Session doReadSession(Serializable sessionId) {
        Session session = null;
        IRedis jedis = null;
        try {
            jedis = getCacheClient();
            // Lookup key is the same prefix plus the id's string form, serialized as update writes
            // it.
            byte[] bytes = jedis.get(ObjectUtils.serialize(sessionKeyPrefix + sessionId.toString()));
            session = (Session) ObjectUtils.unserialize(bytes);
        } catch (Exception e) {
        	logger.error("doReadSession {} {}",sessionId, e);
        }

        return session;
    }

    @Override
    public Session readSession(Serializable sessionId) throws UnknownSessionException {
        // Shiro's base readSession throws UnknownSessionException when doReadSession returns null;
        // catching it makes a missing or unreadable session come back as null.
        try {
            return super.readSession(sessionId);
        } catch (UnknownSessionException e) {
            return null;
        }
    }

    protected IRedis getCacheClient() {
        return CacheUtils.getRedisCacheClient(this.cacheService, cacheServiceName);
    }

    @Override
    public Collection<Session> getActiveSessions() {
        return null;
    }

}
