// Stand-in for the central RPC server, which cannot be had here: an Ice servant of the Slice
// interface that keeps entities as JSON in memory and records what it is sent.
package com.obbedex.data.center.zeroc.standin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obbedex.data.center.zeroc.core.centerCore.ZerocCenterRPC;
import com.obbedex.data.center.zeroc.core.centerCore.ZerocResponse;
import com.obbedex.data.center.zeroc.order.centerCore.EOrderInfo4Center;
import com.obbedex.data.center.zeroc.order.centerCore.MumuMessage;
import com.zeroc.Ice.Communicator;
import com.zeroc.Ice.Current;
import com.zeroc.Ice.Endpoint;
import com.zeroc.Ice.ObjectAdapter;
import com.zeroc.Ice.ObjectPrx;
import com.zeroc.Ice.Util;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps entities by class name and id, assigns ids on add, answers lookups by id and by fields,
 * makes order codes, and records the messages, red packets, template messages, menus and cache
 * clearings it is sent.
 */
public class ZerocCenterStandIn implements ZerocCenterRPC {

    private static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final Map<String, Map<Long, Map<String, Object>>> _entities = new ConcurrentHashMap<String, Map<Long, Map<String, Object>>>();
    private final AtomicLong _ids = new AtomicLong(1000);
    private final AtomicLong _codes = new AtomicLong();
    public final List<String> cleared = Collections.synchronizedList(new ArrayList<String>());
    public final List<MumuMessage> messages = Collections.synchronizedList(new ArrayList<MumuMessage>());
    public final List<String> redPackets = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> templateMsgs = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> menus = Collections.synchronizedList(new ArrayList<String>());
    private Communicator _ic;

    /**
     * Serves a new stand-in at the identity and endpoints of the given proxy string.
     */
    public static ZerocCenterStandIn start(String proxy) {
        ZerocCenterStandIn standIn = new ZerocCenterStandIn();
        standIn._ic = Util.initialize();
        ObjectPrx prx = standIn._ic.stringToProxy(proxy);
        StringBuilder endpoints = new StringBuilder();
        for (Endpoint endpoint : prx.ice_getEndpoints()) {
            endpoints.append(endpoints.length() > 0 ? ":" : "").append(endpoint);
        }
        ObjectAdapter adapter = standIn._ic.createObjectAdapterWithEndpoints("ZerocCenterStandIn", endpoints.toString());
        adapter.add(standIn, prx.ice_getIdentity());
        adapter.activate();
        return standIn;
    }

    public void stop() {
        _ic.destroy();
    }

    /**
     * Serves at the center.icegrid setting of webbase.properties until stopped.
     */
    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = ZerocCenterStandIn.class.getClassLoader().getResourceAsStream("webbase.properties")) {
            settings.load(in);
        }
        String proxy = settings.getProperty("center.icegrid");
        ZerocCenterStandIn standIn = start(proxy);
        System.out.println("Central RPC stand-in serving " + proxy);
        standIn._ic.waitForShutdown();
    }

    private Map<Long, Map<String, Object>> entities(String className) {
        Map<Long, Map<String, Object>> entities = _entities.get(className);
        if (entities == null) {
            _entities.putIfAbsent(className, new ConcurrentHashMap<Long, Map<String, Object>>());
            entities = _entities.get(className);
        }
        return entities;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parse(String json) {
        try {
            return JSON.readValue(json, LinkedHashMap.class);
        } catch (Exception e) {
            throw new IllegalArgumentException("Not an entity's JSON: " + json, e);
        }
    }

    private static String write(Map<String, Object> entity) {
        try {
            return entity == null ? "" : JSON.writeValueAsString(entity);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Long id(Map<String, Object> entity) {
        Object id = entity.get("id");
        return id instanceof Number ? ((Number) id).longValue() : null;
    }

    /**
     * The first entity of the class whose values equal every non-null value of the given fields.
     */
    private Map<String, Object> findByFields(String className, Map<String, Object> fields) {
        for (Map<String, Object> entity : entities(className).values()) {
            boolean matches = true;
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                Object value = entity.get(field.getKey());
                if (field.getValue() != null && (value == null || !value.toString().equals(field.getValue().toString()))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public String genOrderCode(Current current) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", _codes.incrementAndGet() % 1000000);
    }

    @Override
    public void delFromCache(String className, String entityJson, Current current) {
        cleared.add(className + " " + entityJson);
        Long id = id(parse(entityJson));
        if (id != null) {
            entities(className).remove(id);
        }
    }

    @Override
    public boolean updateEntity(String className, String entityJson, Current current) {
        Map<String, Object> entity = parse(entityJson);
        Long id = id(entity);
        if (id == null || !entities(className).containsKey(id)) {
            return false;
        }
        entities(className).put(id, entity);
        return true;
    }

    @Override
    public boolean delEntity(String className, long id, Current current) {
        return entities(className).remove(id) != null;
    }

    @Override
    public String addEntity(String className, String entityJson, Current current) {
        Map<String, Object> entity = parse(entityJson);
        Long id = id(entity);
        if (id == null || id < 1) {
            id = _ids.incrementAndGet();
            entity.put("id", id);
        }
        entities(className).put(id, entity);
        return write(entity);
    }

    @Override
    public String getEntity(long id, String className, Current current) {
        return write(entities(className).get(id));
    }

    @Override
    public String getEntityByIndex(String subkey, String className, String entityJson, Current current) {
        return write(findByFields(className, parse(entityJson)));
    }

    @Override
    public ZerocResponse sendRedPacket(String weixinid, String openId, long rewardlogId, String redpacketJson, Current current) {
        redPackets.add(weixinid + " " + openId + " " + rewardlogId + " " + redpacketJson);
        return new ZerocResponse();
    }

    @Override
    public ZerocResponse sendWechatTemplateMsg(String weixinid, String openId, String msgJson, Current current) {
        templateMsgs.add(weixinid + " " + openId + " " + msgJson);
        return new ZerocResponse();
    }

    @Override
    public void sendMessage(int type, MumuMessage msg, Current current) {
        messages.add(msg);
    }

    @Override
    public EOrderInfo4Center getByThirdParty(long id, String ordercode, Current current) {
        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        fields.put("thirdpartyId", id);
        fields.put("thirdpartyOrder", ordercode);
        Map<String, Object> order = findByFields(EOrderInfo4Center.class.getName(), fields);
        return order == null ? null : JSON.convertValue(order, EOrderInfo4Center.class);
    }

    @Override
    public ZerocResponse createWechatMenu(String weixinid, Current current) {
        menus.add(weixinid);
        return new ZerocResponse();
    }
}
