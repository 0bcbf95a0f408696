/*
 * Per-shop monthly SMS counting; MAX_FREE_COUNT, an implicitly public static constant of 50, seeds
 * the free allowance of each row incSendSms creates.
 */
package com.obbedex.webbase.module.platform.msg.sms.logic;

import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.msg.sms.entity.SmsContentTemplateEntity;
import com.obbedex.webbase.module.platform.msg.sms.entity.SmsMgrEntity;

public interface ISmsMgrLogic extends IEntityLogic<SmsContentTemplateEntity> {
    Long MAX_FREE_COUNT=50L;
    SmsMgrEntity getSmsMgr(long shopid,long timeMonth);
    long incSendSms(long shopid,long timeMonth);
}
