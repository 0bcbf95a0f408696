/*
 * Builds a private MyBatis environment for the permission, role, request-URL, function,
 * platform-user and dictionary mappers. It reads the same mysql/db-center.properties resource as
 * DBBaseCenterModule. Because it is a separate private module with its own MyBatisModule, it gets
 * its own pooled data source and mapper bindings. Only the six logic classes are exposed to the
 * parent injector.
 */
package com.obbedex.webbase.guice.db;

import com.google.inject.PrivateModule;
import com.google.inject.name.Names;
import com.obbedex.webbase.module.platform.dic.logic.impl.DicLogicImpl;
import com.obbedex.webbase.module.platform.dic.mapper.IDicCommonTypeMapper;
import com.obbedex.webbase.module.platform.dic.mapper.IOrgDicTreeMapper;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformFunctionLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformPermissionLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformReqURLLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformRoleLogicImpl;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformFunctionMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformPermissionMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformReqURLMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformRoleMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformRolePermissionMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformUserRoleMapper;
import com.obbedex.webbase.module.platform.user.logic.impl.PlatformUserLogicImpl;
import com.obbedex.webbase.module.platform.user.mappers.IPlatformUserMapper;

import java.io.InputStream;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;
import org.mybatis.guice.datasource.builtin.PooledDataSourceProvider;
import org.mybatis.guice.datasource.helper.JdbcHelper;

public class DBBasePlatformModule extends PrivateModule {
	
	private static final String _path="mysql/db-center.properties";
	
	@Override
	protected void configure() {
		/* mybatis-guice module */
		install(new MyBatisModule() {
			@Override
			protected void initialize() {
				bindDataSourceProviderType(PooledDataSourceProvider.class);
				bindTransactionFactoryType(JdbcTransactionFactory.class);
				install(JdbcHelper.MySQL);

				final Properties connectionProps = new Properties();
				try (InputStream in = Resources.getResourceAsStream(_path)) {
					// A load failure is reported to Guice, so startup fails with it as the cause.
					connectionProps.load(in);
				} catch (Exception e) {
					// Recording instead of throwing keeps configuration running, so every binding
					// error is reported together at startup.
					addError(e);
				}
				// These @Named constants are private to this module, so they coexist with the same
				// keys bound from the same file inside DBBaseCenterModule.
				Names.bindProperties(binder(), connectionProps);
				
				// These seven interfaces are registered one by one rather than by package scan. A
				// new mapper in the permission or user mapper packages must therefore be added
				// here explicitly.
				addMapperClass(IPlatformPermissionMapper.class);
				addMapperClass(IPlatformReqURLMapper.class);
				addMapperClass(IPlatformFunctionMapper.class);
				addMapperClass(IPlatformRoleMapper.class);
				addMapperClass(IPlatformUserMapper.class);
				addMapperClass(IPlatformRolePermissionMapper.class);
				addMapperClass(IPlatformUserRoleMapper.class);
				
				// The dictionary packages are scanned whole, so any mapper interface placed in
				// them is picked up.
				addMapperClasses(IDicCommonTypeMapper.class.getPackage().getName());
				addMapperClasses(IOrgDicTreeMapper.class.getPackage().getName());
				
				// These are bound without a scope. Each class receives the private mappers through
				// its injectable constructor, and each one has a matching expose below.
				bind(PlatformReqURLLogicImpl.class);
				bind(PlatformFunctionLogicImpl.class);
				bind(PlatformPermissionLogicImpl.class);
				
				bind(PlatformRoleLogicImpl.class);
				
				bind(PlatformUserLogicImpl.class);
				
				bind(DicLogicImpl.class);
				
			}
		});
		
		/* Make them available to outside */
		expose(PlatformReqURLLogicImpl.class);
		expose(PlatformFunctionLogicImpl.class);
		expose(PlatformPermissionLogicImpl.class);
		
		expose(PlatformRoleLogicImpl.class);
		
		expose(PlatformUserLogicImpl.class);
		
		expose(DicLogicImpl.class);
		
	}

}
