/*
 * Builds the private MyBatis environment for the database in mysql/db-mgr.properties, registering
 * five mapper packages and exposing the four logic classes that use them. Unlike the sibling DB
 * modules, these logic classes are bound as eager singletons, so one instance of each is created
 * when the injector is built.
 */
package com.obbedex.webbase.guice.db;

import com.google.inject.PrivateModule;
import com.google.inject.name.Names;
import com.obbedex.webbase.module.platform.log.logic.impl.DoLogLogicImpl;
import com.obbedex.webbase.module.platform.log.mapper.IDoLogMapper;
import com.obbedex.webbase.module.platform.msg.sms.logic.impl.SmsMgrLogicImpl;
import com.obbedex.webbase.module.platform.msg.sms.mappers.SmsContentTemplateMapper;
import com.obbedex.webbase.module.platform.msg.sms.mappers.SmsMgrMapper;
import com.obbedex.webbase.module.platform.msg.workorder.logic.impl.WorkOrderMsgLogicImpl;
import com.obbedex.webbase.module.platform.msg.workorder.mappers.IWorkOrderMsgMapper;
import com.obbedex.webbase.module.wechat.logic.impl.WechatNotifyMsgLogicImpl;
import com.obbedex.webbase.module.wechat.mapper.IWechatNotifyMsgMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;
import org.mybatis.guice.datasource.builtin.PooledDataSourceProvider;
import org.mybatis.guice.datasource.helper.JdbcHelper;

public class DBBaseMgrModule extends PrivateModule {
	
	private static final String _path="mysql/db-mgr.properties";
	
	@Override
	protected void configure() {
		/* mybatis-guice module */
		install(new MyBatisModule() {
			@Override
			protected void initialize() {
				Properties properties = new Properties();
				try {
					// All binding happens inside the try block. If loading the properties throws
					// IOException, it is reported to Guice, so startup fails with it as the cause.
					bindDataSourceProviderType(PooledDataSourceProvider.class);
					bindTransactionFactoryType(JdbcTransactionFactory.class);
					install(JdbcHelper.MySQL);
					// MyBatis Resources throws IOException when the resource is not found. A
					// missing file therefore jumps to the catch below, and every binding after
					// this line is skipped.
					try (InputStream in = Resources.getResourceAsStream(_path)) {
						properties.load(in);
					}
					Names.bindProperties(binder(), properties);
					
					addMapperClasses(IWorkOrderMsgMapper.class.getPackage().getName());
					addMapperClasses(SmsContentTemplateMapper.class.getPackage().getName());
					addMapperClasses(SmsMgrMapper.class.getPackage().getName());
					addMapperClasses(IDoLogMapper.class.getPackage().getName());
					addMapperClasses(IWechatNotifyMsgMapper.class.getPackage().getName());
					
					// Eager singletons are created during injector creation, so their mappers and
					// the pooled data source must resolve at that moment. Each injector holds
					// exactly one instance of each class.
					bind(WorkOrderMsgLogicImpl.class).asEagerSingleton();
					bind(SmsMgrLogicImpl.class).asEagerSingleton();
					bind(DoLogLogicImpl.class).asEagerSingleton();
					bind(WechatNotifyMsgLogicImpl.class).asEagerSingleton();
					
				} catch (IOException e) {
					addError(e);
				}
			}
		});
		// Only these four keys leave the private module; the mappers and connection settings stay
		// internal.
		expose(WorkOrderMsgLogicImpl.class);
		expose(SmsMgrLogicImpl.class);
		expose(DoLogLogicImpl.class);
		expose(WechatNotifyMsgLogicImpl.class);
	}

}
