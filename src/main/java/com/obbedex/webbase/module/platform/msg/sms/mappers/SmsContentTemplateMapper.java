/*
 * Mapper for SMS content template entities, adding nothing to the shared EntityMapper operations.
 */
package com.obbedex.webbase.module.platform.msg.sms.mappers;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.msg.sms.entity.SmsContentTemplateEntity;

public interface SmsContentTemplateMapper extends EntityMapper<SmsContentTemplateEntity>{

}
