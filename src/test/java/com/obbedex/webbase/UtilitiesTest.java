/*
 * Checks small shared helpers without starting the program: the executor factory's pools,
 * ApiResponse codes, lookups on indexed enums, and that DefaultTestJob completes under a real
 * Quartz scheduler. No test needs the injector or a database.
 */
package com.obbedex.webbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obbedex.webbase.api.factory.ExecutorFactory;
import com.obbedex.webbase.api.response.ApiResponse;
import com.obbedex.webbase.common.constant.AppPlatformEnum;
import com.obbedex.webbase.common.constant.DicTypeEnum;
import com.obbedex.webbase.common.constant.VerifyCodeEnum;
import com.obbedex.webbase.module.platform.msg.sms.constant.SmsType;
import com.obbedex.webbase.scheduler.jobs.DefaultTestJob;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.JobBuilder;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.listeners.JobListenerSupport;

public class UtilitiesTest {

    @Test
    public void executorsRunTasksOnSharedPools() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        // The latch proves the task actually ran within five seconds. The assertSame after it
        // checks that getExecutor hands back one shared instance.
        ExecutorFactory.getExecutor().execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertSame(ExecutorFactory.getExecutor(), ExecutorFactory.getExecutor());
        Future<String> result = ExecutorFactory.getExecutorService().submit(() -> "done");
        assertEquals("done", result.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void apiResponseCodes() {
        assertTrue(ApiResponse.OK("x").checkOK());
        assertTrue(ApiResponse.MSG("m").checkOK());
        assertFalse(ApiResponse.FAIL("no").checkOK());
        assertEquals(Integer.valueOf(4001), ApiResponse.INVALID().getCode());
    }

    @Test
    public void indexedEnumsLookUpByIndexAndName() {
        // This valueOf takes an index, not a constant name. Indexes with no constant, such as 30,
        // 99 or 0 below, give null instead of throwing.
        assertSame(AppPlatformEnum.ios, AppPlatformEnum.valueOf(2));
        assertSame(AppPlatformEnum.android, AppPlatformEnum.valueOfName("android"));
        assertNull(AppPlatformEnum.valueOfName("none"));
        assertSame(DicTypeEnum.orgPayType, DicTypeEnum.valueOf(40));
        assertNull(DicTypeEnum.valueOf(30));
        assertNull(DicTypeEnum.valueOf(99));
        // The lookup name productSpces differs from the Java constant name specs, so valueOfName
        // matches a name held by each constant rather than the constant's own name.
        assertSame(DicTypeEnum.specs, DicTypeEnum.valueOfName("productSpces"));
        assertSame(VerifyCodeEnum.login, VerifyCodeEnum.valueOf(3));
        assertNull(VerifyCodeEnum.valueOf(0));
        assertSame(SmsType.sales, SmsType.valueOf(1));
    }

    @Test
    public void defaultTestJobRunsUnderQuartz() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        Scheduler scheduler = new StdSchedulerFactory().getScheduler();
        // The listener counts down only when the job finished without a JobExecutionException. A
        // failing job therefore makes the await time out after ten seconds.
        scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
            @Override
            public String getName() {
                return "done";
            }

            @Override
            public void jobWasExecuted(JobExecutionContext context, JobExecutionException error) {
                if (error == null) {
                    done.countDown();
                }
            }
        });
        scheduler.start();
        try {
            scheduler.scheduleJob(JobBuilder.newJob(DefaultTestJob.class).build(), TriggerBuilder.newTrigger().startNow().build());
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } finally {
            // shutdown(true) waits for running jobs to finish, so no scheduler threads outlive the
            // test, even when the await failed.
            scheduler.shutdown(true);
        }
    }
}
