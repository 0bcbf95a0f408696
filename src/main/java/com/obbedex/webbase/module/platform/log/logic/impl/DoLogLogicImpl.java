/*
 * Records an audit entry for an action: addDoLog fills a DoLogEntity from the reason, its
 * formatted parameters, the acting user and organisation, stamps the current time and hands it to
 * a shared executor for saving. Exceptions while building are logged and those while saving are
 * printed, so neither reaches the caller.
 */
package com.obbedex.webbase.module.platform.log.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.api.factory.ExecutorFactory;
import com.obbedex.webbase.common.log.LogCommonReasons;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.utils.LogUtils;
import com.obbedex.webbase.module.platform.log.entity.DoLogEntity;
import com.obbedex.webbase.module.platform.log.logic.IDoLogLogic;
import com.obbedex.webbase.module.platform.log.mapper.IDoLogMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoLogLogicImpl extends MapperDao<DoLogEntity> implements IDoLogLogic {
	protected static final Logger _logger = LoggerFactory.getLogger(DoLogLogicImpl.class);

	@Inject
	IDoLogMapper _mapper;
	
	@Inject
	public DoLogLogicImpl(IDoLogMapper mapper) {
		super(mapper,DoLogEntity.class);
	}
	 
	 @Override
	public	void addDoLog(PlatformUserEntity user,Integer doUserType,Long doUserId,Long orgId,Integer orgType,final LogCommonReasons.ILogReason logReason,Object... params){
		 try{
			// The reason's simple class name and its toString are stored apart, so equal keys from
			// different reason types remain distinguishable.
			String logClass=logReason.getClass().getSimpleName();
			String logKey=logReason.toString();
			String dolog=LogUtils.buildLogObj(logReason,params);
			final DoLogEntity logEntity=new DoLogEntity();
			logEntity.setLogclass(logClass);
			logEntity.setLogs(dolog);
			logEntity.setReason(logKey);
			// A null user throws here; the catch below logs it and no entry is saved.
			logEntity.setUserId(user.getId());
			logEntity.setUserName(user.getName());
			logEntity.setOrgId(orgId);
			logEntity.setOrgType(orgType);
			logEntity.setDoUserType(doUserType);
			logEntity.setDoUserId(doUserId);
			logEntity.setTime(System.currentTimeMillis());
			 asynSaveLog(logEntity);
		 }catch(Exception e){
			 _logger.error(e.getMessage(),e);
		 }
	}
	private void asynSaveLog(DoLogEntity logEntity){
		// The save runs on the executor thread, so addDoLog returns before the row is written and
		// a failed save only shows on standard error.
		ExecutorFactory.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				try{
					DoLogLogicImpl.this.save(logEntity);
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
		});
	}

}
