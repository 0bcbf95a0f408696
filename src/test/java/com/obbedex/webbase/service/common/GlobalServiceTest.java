/*
 * Tests the global service backed by the central RPC service. init starts a dispatcher that runs
 * plain messages and IO messages on two named threads. Order codes come from the center, or are
 * generated locally while it is unreachable. Entity CRUD, cache clears, red packets and WeChat
 * messages are checked against what TestInjector.center records.
 */
package com.obbedex.webbase.service.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obbedex.data.center.zeroc.order.centerCore.MumuMessage;
import com.obbedex.data.center.zeroc.standin.ZerocCenterStandIn;
import com.obbedex.walnut.basicservice.common.constants.MessageTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.WechatTipMsgTypeEnum;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.WebBaseMain;
import com.obbedex.webbase.module.wechat.entity.WechatNotifyMsgEntity;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;
import com.my.mycommon.msg.IMsg;
import com.my.mycommon.msg.IoOperMsg;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The global service over the central RPC stand-in.
 */
public class GlobalServiceTest {

    @Test
    public void initStartsTheDispatcher() throws Exception {
        // init must run before the dispatcher is used.
        TestInjector.get(GlobalServiceImpl.class).init();
        // Capacity 2 covers the two messages. Each runs on its dispatcher thread and records that
        // thread's name.
        final BlockingQueue<String> ran = new ArrayBlockingQueue<String>(2);
        GlobalServiceImpl.getMsgDispatcher().put(new IMsg() {
            public void run() {
                execute();
            }

            public void execute() {
                ran.add(Thread.currentThread().getName());
            }
        });
        GlobalServiceImpl.getMsgDispatcher().put(new IoOperMsg() {
            public void execute() {
                ran.add(Thread.currentThread().getName());
            }
        });
        // Each poll waits up to five seconds. Comparing sets makes the check independent of which
        // message finishes first.
        Set<String> threads = new HashSet<String>(Arrays.asList(ran.poll(5, TimeUnit.SECONDS), ran.poll(5, TimeUnit.SECONDS)));
        assertEquals(new HashSet<String>(Arrays.asList("Game-MainMsgProcessor", "Game-IotMsgProcessor")), threads);
        assertNotNull(GlobalServiceImpl.getIoOperationService());
    }

    @Test
    public void orderCodesComeFromTheCenterOrLocallyWhenItIsDown() throws Exception {
        String center = TestInjector.get(GlobalServiceImpl.class).genOrderCode();
        // Codes issued by the center are 20 characters long.
        assertEquals(20, center.length());

        // The proxy points at a free port where nothing answers, so this injector's service cannot
        // reach the center. Its codes must still be numeric and increase from one call to the
        // next.
        String proxy = TestInjector.centerProxy(TestInjector.freePort());
        GlobalServiceImpl global = WebBaseMain.createInjector(TestInjector.settings("center.icegrid", proxy)).getInstance(GlobalServiceImpl.class);
        String first = global.genOrderCode();
        String second = global.genOrderCode();
        assertTrue(Long.parseLong(second) > Long.parseLong(first));

        // Once ZerocCenterStandIn listens at that proxy, the same service returns 20-character
        // center codes again, without being rebuilt.
        ZerocCenterStandIn standIn = ZerocCenterStandIn.start(proxy);
        try {
            assertEquals(20, global.genOrderCode().length());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void entityCallsAndMessagesGoThroughTheCenter() throws Exception {
        IGlobalService global = TestInjector.get(GlobalServiceImpl.class);
        ZerocCenterStandIn center = TestInjector.center;
        String cls = WechatNotifyMsgEntity.class.getName();
        ObjectMapper json = new ObjectMapper();

        // Entities travel as JSON under their class name. The id comes back in the addEntity
        // reply.
        Map<?, ?> added = json.readValue(global.addEntity(cls, "{\"name\":\"a\",\"sort\":1}"), Map.class);
        long id = ((Number) added.get("id")).longValue();
        assertEquals("a", json.readValue(global.getEntity(id, cls), Map.class).get("name"));
        assertTrue(global.updateEntity(cls, "{\"id\":" + id + ",\"name\":\"b\",\"sort\":1}"));
        // A null field in the index JSON is ignored, so the lookup by name "b" still finds the
        // row. A lookup with no match returns "" rather than null.
        assertEquals(id, ((Number) json.readValue(global.getEntityByIndex("k", cls, "{\"name\":\"b\",\"sort\":null}"), Map.class).get("id")).longValue());
        assertEquals("", global.getEntityByIndex("k", cls, "{\"name\":\"c\"}"));
        assertTrue(global.delEntity(cls, id));
        // A second delete, and an update of the deleted id, both report false.
        assertFalse(global.delEntity(cls, id));
        assertFalse(global.updateEntity(cls, "{\"id\":" + id + "}"));

        WechatNotifyMsgEntity entity = new WechatNotifyMsgEntity();
        entity.setId(id);
        global.cleanCache(entity);
        assertNotNull(global.sendRedPacket("wx", "open", 7L, "{}"));
        // The center records each red packet and template message as its arguments joined by
        // single spaces.
        assertTrue(center.redPackets.contains("wx open 7 {}"));
        assertNotNull(global.sendWechatTemplateMsg("wx", "open", "{\"t\":1}"));
        assertTrue(center.templateMsgs.contains("wx open {\"t\":1}"));

        int before = center.messages.size();
        // An empty openId sends nothing. The second call, with "open", adds exactly one message.
        global.sendWechatTipMsg(WechatTipMsgTypeEnum.sign, "wx", "", new WechatTemplateMsg());
        global.sendWechatTipMsg(WechatTipMsgTypeEnum.sign, "wx", "open", new WechatTemplateMsg());
        String clearedEntity = cls + " " + json.writeValueAsString(entity);
        // The tip message and the cache clear both arrive asynchronously. The loop waits up to
        // about five seconds for both, then checks the message type, tip type and openId.
        for (int i = 0; i < 50 && (center.messages.size() == before || !center.cleared.contains(clearedEntity)); i++) {
            Thread.sleep(100);
        }
        assertEquals(before + 1, center.messages.size());
        MumuMessage sent = center.messages.get(before);
        assertEquals(MessageTypeEnum.tip4Wechat.getIndex(), sent.type);
        assertEquals("sign", sent.tipType);
        assertEquals("open", sent.wechatOpenId);
        assertTrue(center.cleared.contains(clearedEntity));
    }
}
