/*
 * Builds a private Guice environment for one MySQL database whose settings come from the
 * mysql/db-center.properties classpath resource. An embedded MyBatisModule sets up a pooled data
 * source, JDBC transactions and the mapper interfaces, then binds the logic classes that use those
 * mappers. Only the logic classes are exposed to the parent injector. The data source, session
 * factory, mappers and property constants stay private, so the sibling DB modules can bind the
 * same MyBatis types for their own databases without duplicate-binding errors.
 */
package com.obbedex.webbase.guice.db;

import com.google.inject.PrivateModule;
import com.google.inject.name.Names;
import com.obbedex.webbase.module.app.logic.impl.AppVersionLogicImpl;
import com.obbedex.webbase.module.app.mapper.IAppVersionMapper;
import com.obbedex.webbase.module.org.address.logic.impl.OrgUserAddressLogicImpl;
import com.obbedex.webbase.module.org.address.mapper.IOrgUserAddressMapper;
import com.obbedex.webbase.module.org.agent.logic.impl.AgentInfoLogicImpl;
import com.obbedex.webbase.module.org.agent.mapper.IAgentInfoMapper;
import com.obbedex.webbase.module.org.corp.logic.impl.CorpConfigLogicImpl;
import com.obbedex.webbase.module.org.corp.logic.impl.CorpInfoLogicImpl;
import com.obbedex.webbase.module.org.corp.mapper.ICorpConfigMapper;
import com.obbedex.webbase.module.org.corp.mapper.ICorpInfoMapper;
import com.obbedex.webbase.module.org.shop.logic.impl.ShopLogicImpl;
import com.obbedex.webbase.module.org.shop.mappers.IShopMapper;
import com.obbedex.webbase.module.org.vehicle.logic.impl.VehicleInfoLogicImpl;
import com.obbedex.webbase.module.org.vehicle.mapper.IVehicleInfoMapper;
import com.obbedex.webbase.module.org.warehouse.logic.impl.WarehouseInfoLogicImpl;
import com.obbedex.webbase.module.org.warehouse.mapper.IWarehouseInfoMapper;
import com.obbedex.webbase.module.product.logic.impl.BrandLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.OrgProductLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.PdCategoryLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.ProductShortLogicImpl;
import com.obbedex.webbase.module.product.mapper.IBrandMapper;
import com.obbedex.webbase.module.product.mapper.IOrgProductMapper;
import com.obbedex.webbase.module.product.mapper.IPdCategoryMapper;
import com.obbedex.webbase.module.user.common.logic.impl.BindOrgUser4WechatLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUser4TelephoneLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUser4WeixinLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUserWealthInfoLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.TelephoneUserLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.WeixinUserLogicImpl;
import com.obbedex.webbase.module.user.common.mappers.IBindOrgUser4WechatMapper;
import com.obbedex.webbase.module.user.common.mappers.IOrgUser4TelephoneMapper;
import com.obbedex.webbase.module.user.common.mappers.IOrgUser4WeixinMapper;
import com.obbedex.webbase.module.user.common.mappers.IOrgUserWealthInfoMapper;
import com.obbedex.webbase.module.user.common.mappers.ITelephoneUserMapper;
import com.obbedex.webbase.module.user.common.mappers.IWeixinUserMapper;
import com.obbedex.webbase.module.user.courier.logic.impl.CourierTracksLogicImpl;
import com.obbedex.webbase.module.user.courier.logic.impl.CourierUserLogicImpl;
import com.obbedex.webbase.module.user.courier.mapper.ICourierTracksMapper;
import com.obbedex.webbase.module.user.courier.mapper.ICourierUserMapper;
import com.obbedex.webbase.module.user.driver.logic.impl.DriverUserLogicImpl;
import com.obbedex.webbase.module.user.driver.mapper.IDriverUserMapper;
import com.obbedex.webbase.module.wechat.logic.WeixinMenuLogicImpl;
import com.obbedex.webbase.module.wechat.logic.impl.WeixinAccountLogicImpl;
import com.obbedex.webbase.module.wechat.mapper.IWeixinAccountMapper;
import com.obbedex.webbase.module.wechat.mapper.IWeixinMenuMapper;
import com.obbedex.webbase.service.district.impl.DistrictLogicImpl;
import com.obbedex.webbase.service.district.mappers.DistrictAreaMapper;

import java.io.InputStream;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;
import org.mybatis.guice.datasource.builtin.PooledDataSourceProvider;
import org.mybatis.guice.datasource.helper.JdbcHelper;

public class DBBaseCenterModule extends PrivateModule {
	
	/**
	 * MyBatis Resources resolves this path through the class loaders. DBBasePlatformModule reads
	 * the same path, so the two modules build separate pools from one set of settings.
	 */
	private static final String _path="mysql/db-center.properties";
	
	/**
	 * Runs once while the injector is being created. The anonymous MyBatisModule's initialize
	 * makes the private bindings, and the expose calls after it publish selected keys to the
	 * parent.
	 */
	@Override
	protected void configure() {
		/* mybatis-guice module */
		install(new MyBatisModule() {
			@Override
			protected void initialize() {
				// The pooled provider builds the DataSource from @Named JDBC properties, so it
				// depends on the constants bound by Names.bindProperties below. Guice resolves
				// bindings only when the injector is built, so the call order inside initialize
				// does not matter.
				bindDataSourceProviderType(PooledDataSourceProvider.class);
				// Transactions are committed and rolled back on the JDBC connection itself.
				bindTransactionFactoryType(JdbcTransactionFactory.class);
				// Supplies the MySQL driver class and a URL template whose placeholders are filled
				// from the loaded properties, so the file must carry the keys that template
				// expects.
				install(JdbcHelper.MySQL);

				final Properties connectionProps = new Properties();
				try (InputStream in = Resources.getResourceAsStream(_path)) {
					// If the resource is missing or unreadable, the exception is reported to Guice,
					// so startup fails with it as the cause.
					connectionProps.load(in);
				} catch (Exception e) {
					// Recording the error instead of throwing lets configuration continue, so
					// Guice reports every configuration error in one startup failure. The
					// still-empty Properties are bound below all the same.
					addError(e);
				}
				// Each key becomes a String constant bound under @Named(key). For example, a line
				// JDBC.username=x in the file makes an injected @Named("JDBC.username") String
				// equal "x". After a failed load, nothing is bound here.
				Names.bindProperties(binder(), connectionProps);
				
				// Registers every mapper interface found in that package. Taking the package from
				// a class literal keeps the compiler tracking a package rename.
				addMapperClasses(IAppVersionMapper.class.getPackage().getName());
				addMapperClasses(DistrictAreaMapper.class.getPackage().getName());
				addMapperClasses(IShopMapper.class.getPackage().getName());
				
				addMapperClasses(ICorpInfoMapper.class.getPackage().getName());
				addMapperClasses(ICorpConfigMapper.class.getPackage().getName());
				addMapperClasses(IAgentInfoMapper.class.getPackage().getName());
				
				addMapperClasses(IWarehouseInfoMapper.class.getPackage().getName());
				addMapperClasses(IVehicleInfoMapper.class.getPackage().getName());
				
				addMapperClasses(IWeixinMenuMapper.class.getPackage().getName());
				addMapperClasses(IWeixinAccountMapper.class.getPackage().getName());
				addMapperClass(IWeixinUserMapper.class);
				
				addMapperClasses(IBrandMapper.class.getPackage().getName());
				addMapperClasses(IOrgProductMapper.class.getPackage().getName());
				addMapperClasses(IPdCategoryMapper.class.getPackage().getName());
				
				addMapperClass(ITelephoneUserMapper.class);
				addMapperClass(IOrgUser4TelephoneMapper.class);
				addMapperClass(IOrgUserAddressMapper.class);
				addMapperClass(IOrgUser4WeixinMapper.class);
				addMapperClass(IBindOrgUser4WechatMapper.class);
				
				addMapperClasses(ICourierUserMapper.class.getPackage().getName());
				addMapperClasses(ICourierTracksMapper.class.getPackage().getName());
				addMapperClasses(IDriverUserMapper.class.getPackage().getName());
				
				addMapperClasses(IOrgUserWealthInfoMapper.class.getPackage().getName());
				
				// These are untargetted bindings, so Guice builds each class through its
				// injectable constructor and passes in the private mappers. No scope is given
				// here, so any scope comes from the class itself.
				bind(AppVersionLogicImpl.class);
				bind(DistrictLogicImpl.class);
				bind(ShopLogicImpl.class);
				
				bind(CorpInfoLogicImpl.class);
				bind(CorpConfigLogicImpl.class);
				bind(AgentInfoLogicImpl.class);
				
				bind(VehicleInfoLogicImpl.class);
				bind(WarehouseInfoLogicImpl.class);
				
				bind(WeixinMenuLogicImpl.class);
				bind(WeixinAccountLogicImpl.class);
				
				bind(WeixinUserLogicImpl.class);
				
				bind(TelephoneUserLogicImpl.class);
				bind(OrgUser4TelephoneLogicImpl.class);
				bind(OrgUser4WeixinLogicImpl.class);
				
				bind(OrgUserAddressLogicImpl.class);
				
				bind(BindOrgUser4WechatLogicImpl.class);
				
				bind(CourierUserLogicImpl.class);
				bind(CourierTracksLogicImpl.class);
				
				bind(DriverUserLogicImpl.class);
				
				bind(BrandLogicImpl.class);
				bind(OrgProductLogicImpl.class);
				bind(PdCategoryLogicImpl.class);
				bind(ProductShortLogicImpl.class);
				
				bind(OrgUserWealthInfoLogicImpl.class);
				
			}
		});
		
		/* Make them available to outside */
		expose(AppVersionLogicImpl.class);
		// Guice can expose a key only if it is explicitly bound inside this private module. A
		// logic class added to the bind list above must also be added here to be injectable from
		// outside, and an expose with no matching bind fails at startup.
		expose(DistrictLogicImpl.class);
		expose(ShopLogicImpl.class);
		
		expose(CorpInfoLogicImpl.class);
		expose(CorpConfigLogicImpl.class);
		expose(AgentInfoLogicImpl.class);

		expose(VehicleInfoLogicImpl.class);
		expose(WarehouseInfoLogicImpl.class);
		
		expose(WeixinMenuLogicImpl.class);
		expose(WeixinAccountLogicImpl.class);
		
		expose(WeixinUserLogicImpl.class);
		
		expose(TelephoneUserLogicImpl.class);
		expose(OrgUser4TelephoneLogicImpl.class);
		expose(OrgUser4WeixinLogicImpl.class);
		
		expose(OrgUserAddressLogicImpl.class);
		// The expose order differs from the bind order above, which is harmless because Guice
		// matches bindings by key, not by position.
		expose(OrgUserWealthInfoLogicImpl.class);
		
		expose(BindOrgUser4WechatLogicImpl.class);
		
		expose(CourierUserLogicImpl.class);
		expose(CourierTracksLogicImpl.class);
		
		expose(DriverUserLogicImpl.class);
		
		expose(BrandLogicImpl.class);
		expose(OrgProductLogicImpl.class);
		expose(PdCategoryLogicImpl.class);
		expose(ProductShortLogicImpl.class);
		
		
	}

}
