/*
 * Mapper for SMS manager rows that adds one counter update to the shared EntityMapper operations.
 */
package com.obbedex.webbase.module.platform.msg.sms.mappers;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.msg.sms.entity.SmsMgrEntity;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * incSendSms adds 1 to send_count of the row keyed by shopId and time_month; when no such row
 * exists, nothing is inserted and the send is not counted.
 */
public interface SmsMgrMapper extends EntityMapper<SmsMgrEntity>{
	//SMS通道发送短信条数
	@Update("update t_mgr_sms set send_count=send_count+1 where shopId=#{shopId} and time_month=#{timeMonth}")
	public long incSendSms(@Param("shopId") Long shopId, @Param("timeMonth") Long timeMonth);

}
