/*
 * Tracks SMS sends per shop and month: getSmsMgr finds the one row for a shop and month, and
 * incSendSms either creates it with a first send or passes the update to the mapper. The base
 * class is bound to the template mapper, while counting uses the separately injected SmsMgrMapper.
 */
package com.obbedex.webbase.module.platform.msg.sms.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.platform.msg.sms.entity.SmsContentTemplateEntity;
import com.obbedex.webbase.module.platform.msg.sms.entity.SmsMgrEntity;
import com.obbedex.webbase.module.platform.msg.sms.logic.ISmsMgrLogic;
import com.obbedex.webbase.module.platform.msg.sms.mappers.SmsContentTemplateMapper;
import com.obbedex.webbase.module.platform.msg.sms.mappers.SmsMgrMapper;

import java.util.List;

/**
 * 短信发送
 */
public class SmsMgrLogicImpl extends MapperDao<SmsContentTemplateEntity>
        implements ISmsMgrLogic {


    @Inject
    SmsContentTemplateMapper _smsTemplateMapper;

    @Inject
    SmsMgrMapper _smsMgrMapper;

    @Inject
    public SmsMgrLogicImpl(SmsContentTemplateMapper mapper) {
        super(mapper, SmsContentTemplateEntity.class);
    }

    @Override
    public SmsMgrEntity getSmsMgr(long shopid, long timeMonth) {
        SmsMgrEntity entity=new SmsMgrEntity();
        entity.setShopId(shopid);
        entity.setTime_month(timeMonth);
       List<SmsMgrEntity> smsList= this._smsMgrMapper.find(entity,null, null, null);

       // No row gives null; more than one makes checkArgument throw IllegalArgumentException.
       if(smsList.size()<1)
       {
           return null;
       }
       Preconditions.checkArgument(smsList.size()<=1);
       return smsList.get(0);
    }

    @Override
    public synchronized long incSendSms(long shopid, long timeMonth) {
        SmsMgrEntity entity= this.getSmsMgr(shopid,timeMonth);
        if(entity==null)
        {
            entity=new SmsMgrEntity();
            entity.setTime_month(timeMonth);
            entity.setShopId(shopid);
            entity.setFree_count(MAX_FREE_COUNT);
            entity.setSend_count(1L);
            // Read-then-insert runs under this singleton's lock, so two first sends at once
            // insert one row.
            return this._smsMgrMapper.save(entity);
        }
        return     this._smsMgrMapper.incSendSms(shopid,timeMonth);

    }
}
