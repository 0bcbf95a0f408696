/*
 * Tests the management-database services taken from the shared injector. Covered are the operation
 * log, which is written asynchronously, the monthly SMS counter, which must stay exact under
 * concurrent sends, notify messages with their sub-messages, and work-order messages. The count
 * query printed by SqlMapProvider.main is also run directly against the MySQL schema named in
 * db-mgr.properties.
 */
package com.obbedex.webbase.module.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.common.log.LogCommonReasons;
import com.obbedex.webbase.common.sql.SqlMapProvider;
import com.obbedex.webbase.module.platform.log.entity.DoLogEntity;
import com.obbedex.webbase.module.platform.log.logic.impl.DoLogLogicImpl;
import com.obbedex.webbase.module.platform.msg.sms.logic.impl.SmsMgrLogicImpl;
import com.obbedex.webbase.module.platform.msg.workorder.entity.WorkOrderMsgEntity;
import com.obbedex.webbase.module.platform.msg.workorder.logic.impl.WorkOrderMsgLogicImpl;
import com.obbedex.webbase.module.wechat.entity.WechatNotifyMsgEntity;
import com.obbedex.webbase.module.wechat.logic.impl.WechatNotifyMsgLogicImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * The management database module's services, through the program's injector.
 */
public class MgrModuleTest {

    /**
     * A new nanosecond value per test instance keeps each test's users, orgs and SMS rows apart
     * from those of earlier runs.
     */
    private final long org = System.nanoTime();

    @Test
    public void addDoLogStoresTheFilledReason() throws Exception {
        DoLogLogicImpl logic = TestInjector.get(DoLogLogicImpl.class);
        PlatformUserEntity user = new PlatformUserEntity();
        user.setId(org);
        user.setName("admin");
        // The three trailing arguments (template id 9, the template text and the check result)
        // fill the log text that the test reads back.
        logic.addDoLog(user, 1, 2L, org, 3, LogCommonReasons.SMSLogReason.SMS_TEMPLATE_CHECK, 9, "您的验证码是{2}，请勿泄露", "通过");
        DoLogEntity probe = new DoLogEntity();
        probe.setUserId(org);
        List<DoLogEntity> rows = Lists.newArrayList();
        // The log row appears asynchronously, so the loop polls up to 50 times at 100 ms, about
        // five seconds, and stops at the first non-empty result.
        for (int i = 0; i < 50 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            rows = logic.find(probe, null, null, null);
        }
        assertEquals(1, rows.size());
        // The reason is stored as the enum constant's name and the log class as the simple name of
        // its enclosing class. The logs column joins the three filled parts with "|".
        assertEquals("短息模版ID:9|短信模版内容您的验证码是{2}，请勿泄露|审核结果:通过", rows.get(0).getLogs());
        assertEquals("SMS_TEMPLATE_CHECK", rows.get(0).getReason());
        assertEquals("SMSLogReason", rows.get(0).getLogclass());
    }

    @Test
    public void incSendSmsCreatesThenCountsTheMonthRow() throws Exception {
        SmsMgrLogicImpl logic = TestInjector.get(SmsMgrLogicImpl.class);
        // Months are int keys in year-month form such as 202612. No row exists before the first
        // send.
        assertNull(logic.getSmsMgr(org, 202612));
        // The first send creates the month row with send_count 1 and free_count 50. A later send
        // on the same month only increments it, and both calls return 1.
        assertEquals(1, logic.incSendSms(org, 202612));
        assertEquals(Long.valueOf(1), logic.getSmsMgr(org, 202612).getSend_count());
        assertEquals(Long.valueOf(50), logic.getSmsMgr(org, 202612).getFree_count());
        assertEquals(1, logic.incSendSms(org, 202612));
        assertEquals(Long.valueOf(2), logic.getSmsMgr(org, 202612).getSend_count());
        assertNull(logic.getSmsMgr(org, 202611));

        // Eight threads wait on the latch and then send together into month 202610, which has no
        // row yet. A total of 8 shows that creating the row under contention loses no increment.
        final CountDownLatch go = new CountDownLatch(1);
        List<Thread> firstSends = Lists.newArrayList();
        for (int i = 0; i < 8; i++) {
            Thread send = new Thread(() -> {
                try {
                    go.await();
                    logic.incSendSms(org, 202610);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that was cleared when await threw.
                    Thread.currentThread().interrupt();
                }
            });
            send.start();
            firstSends.add(send);
        }
        go.countDown();
        for (Thread send : firstSends) {
            send.join();
        }
        assertEquals(Long.valueOf(8), logic.getSmsMgr(org, 202610).getSend_count());
    }

    @Test
    public void notifyMessagesKeepTheirSubMessages() throws Exception {
        WechatNotifyMsgLogicImpl logic = TestInjector.get(WechatNotifyMsgLogicImpl.class);
        WechatNotifyMsgEntity parent = notifyMsg("parent");
        // Sub-messages come back newest first: "two" before "one".
        assertTrue(logic.save(parent, Lists.newArrayList(notifyMsg("one"), notifyMsg("two"))));
        List<WechatNotifyMsgEntity> subs = logic.getSubMsg(parent.getId(), org, 1, 0);
        assertEquals(Lists.newArrayList("two", "one"), Lists.newArrayList(subs.get(0).getName(), subs.get(1).getName()));

        // Saving the parent again with one sub-message replaces the earlier two, leaving one.
        assertTrue(logic.save(parent, Lists.newArrayList(notifyMsg("three"))));
        assertEquals(1, logic.getSubMsg(parent.getId(), org, 1, 0).size());

        // Deleting the parent also removes its sub-messages. A second delete, and a delete of an
        // entity with no id, both report false.
        assertTrue(logic.deleteMsg(parent));
        assertNull(logic.get(parent.getId()));
        assertTrue(logic.getSubMsg(parent.getId(), org, 1, 0).isEmpty());
        assertFalse(logic.deleteMsg(parent));
        assertFalse(logic.deleteMsg(notifyMsg("no id")));
    }

    /**
     * Builds an unsaved message for this test's org, with org type 1 and nstate 0.
     */
    private WechatNotifyMsgEntity notifyMsg(String name) {
        WechatNotifyMsgEntity entity = new WechatNotifyMsgEntity();
        entity.setOrgId(org);
        entity.setOrgType(1);
        entity.setNstate(0);
        entity.setName(name);
        return entity;
    }

    @Test
    public void workOrderMessagesAreStored() throws Exception {
        WorkOrderMsgLogicImpl logic = TestInjector.get(WorkOrderMsgLogicImpl.class);
        WorkOrderMsgEntity saved = logic.save(new WorkOrderMsgEntity());
        assertNotNull(logic.get(saved.getId()));
        // delete returns the number of rows removed, 1 here.
        assertEquals(1, logic.delete(saved));
        assertNull(logic.get(saved.getId()));
    }

    @Test
    public void sqlMapProviderMainPrintsACountThatRuns() throws Exception {
        // System.out is swapped for a buffer so that main's printed SQL can be captured, and it is
        // restored in finally so later output still reaches the console.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            SqlMapProvider.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String sql = printed.toString("UTF-8").trim();
        assertTrue(sql, sql.startsWith("select count(1) as count from"));
        Properties props = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("mysql/db-mgr.properties")) {
            props.load(in);
        }
        // The JDBC URL is assembled from the host, port and schema keys of the classpath
        // properties file. Credentials come from the same file.
        String url = "jdbc:mysql://" + props.getProperty("JDBC.host") + ":" + props.getProperty("JDBC.port") + "/" + props.getProperty("JDBC.schema");
        try (Connection conn = DriverManager.getConnection(url, props.getProperty("JDBC.username"), props.getProperty("JDBC.password"));
                ResultSet rows = conn.createStatement().executeQuery(sql)) {
            // A count query always yields one row, so next() being true shows that the printed SQL
            // runs.
            assertTrue(rows.next());
        }
    }
}
