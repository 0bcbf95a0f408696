/*
 * Sets up a second private MyBatis environment, this one for the database described by
 * mysql/db-eshop.properties. The embedded MyBatisModule builds a pooled data source, registers
 * whole mapper packages, and then binds the logic classes that depend on them. Only those logic
 * classes are exposed to the parent injector. The data source and mappers stay private, so they do
 * not clash with the identical MyBatis types bound in the other DB modules.
 */
package com.obbedex.webbase.guice.db;

import com.google.inject.PrivateModule;
import com.google.inject.name.Names;
import com.obbedex.webbase.module.order.courierorder.logic.impl.CourierOrderLogicImpl;
import com.obbedex.webbase.module.order.courierorder.mapper.ICourierOrderMapper;
import com.obbedex.webbase.module.order.eshop.logic.impl.CorpOrderLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.impl.OrderLogLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.impl.OrderProductLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.impl.ShopOrderLogicImpl;
import com.obbedex.webbase.module.order.eshop.mapper.ICorpOrderMapper;
import com.obbedex.webbase.module.order.eshop.mapper.IOrderLogMapper;
import com.obbedex.webbase.module.order.eshop.mapper.IOrderProductMapper;
import com.obbedex.webbase.module.order.eshop.mapper.IShopOrderMapper;
import com.obbedex.webbase.module.product.logic.impl.GroupGoodsLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.GroupInfoLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.PdCategoryPayTypeLinkLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.ProductAreaPriceLinkLogicImpl;
import com.obbedex.webbase.module.product.mapper.IGroupGoodsMapper;
import com.obbedex.webbase.module.product.mapper.IGroupInfoMapper;
import com.obbedex.webbase.module.product.mapper.IPdCategoryPayTypeLinkMapper;
import com.obbedex.webbase.module.product.mapper.IProductAreaPriceLinkMapper;
import com.obbedex.webbase.module.wealth.coupon.logic.impl.OrgCouponLogicImpl;
import com.obbedex.webbase.module.wealth.coupon.mapper.IOrgCouponMapper;
import com.obbedex.webbase.module.wealth.coupon.mapper.IUserCouponLogMapper;
import com.obbedex.webbase.module.wealth.coupon.mapper.IUserCouponMapper;
import com.obbedex.webbase.module.wealth.giftbag.logic.impl.OrgGiftBagLogicImpl;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IOrgGiftBagMapper;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IUserGiftBagLogMapper;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IUserGiftBagMapper;
import com.obbedex.webbase.module.wealth.ticket.logic.impl.OrgTicketLogicImpl;
import com.obbedex.webbase.module.wealth.ticket.mapper.IOrgTicketMapper;
import com.obbedex.webbase.module.wealth.ticket.mapper.IUserTicketLogMapper;
import com.obbedex.webbase.module.wealth.ticket.mapper.IUserTicketMapper;

import java.io.InputStream;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;
import org.mybatis.guice.datasource.builtin.PooledDataSourceProvider;
import org.mybatis.guice.datasource.helper.JdbcHelper;

public class DBBaseEshopModule extends PrivateModule {
	
	/**
	 * This classpath resource holds the JDBC keys that the pooled data source and the MySQL URL
	 * template read.
	 */
	private static final String _path="mysql/db-eshop.properties";
	
	@Override
	protected void configure() {
		/* mybatis-guice module */
		install(new MyBatisModule() {
			@Override
			protected void initialize() {
				// Uses the same pooled data source, JDBC transaction and MySQL helper setup as the
				// sibling modules. Because each private module runs its own MyBatisModule, each
				// one gets its own connection pool.
				bindDataSourceProviderType(PooledDataSourceProvider.class);
				bindTransactionFactoryType(JdbcTransactionFactory.class);
				install(JdbcHelper.MySQL);

				final Properties connectionProps = new Properties();
				try (InputStream in = Resources.getResourceAsStream(_path)) {
					// A load failure is reported to Guice, so startup fails with it as the cause.
					connectionProps.load(in);
				} catch (Exception e) {
					// The error is recorded and configuration carries on, so any further binding
					// problems are reported in the same startup failure.
					addError(e);
				}
				// The @Named constants bound here are visible only inside this private module, so
				// another module binding the same key names does not conflict.
				Names.bindProperties(binder(), connectionProps);
				
				// Each call scans the whole package of the given interface, so every mapper
				// interface in that package is registered, not just the one named.
				addMapperClasses(IGroupInfoMapper.class.getPackage().getName());
				addMapperClasses(IGroupGoodsMapper.class.getPackage().getName());
				addMapperClasses(IPdCategoryPayTypeLinkMapper.class.getPackage().getName());
				addMapperClasses(IProductAreaPriceLinkMapper.class.getPackage().getName());
				
				addMapperClasses(IOrgCouponMapper.class.getPackage().getName());
				addMapperClasses(IOrgTicketMapper.class.getPackage().getName());
				addMapperClasses(IOrgGiftBagMapper.class.getPackage().getName());
				
				addMapperClasses(IUserCouponMapper.class.getPackage().getName());
				addMapperClasses(IUserTicketMapper.class.getPackage().getName());
				addMapperClasses(IUserGiftBagMapper.class.getPackage().getName());
				
				addMapperClasses(IUserCouponLogMapper.class.getPackage().getName());
				addMapperClasses(IUserTicketLogMapper.class.getPackage().getName());
				addMapperClasses(IUserGiftBagLogMapper.class.getPackage().getName());
				
				addMapperClasses(IOrderLogMapper.class.getPackage().getName());
				addMapperClasses(IShopOrderMapper.class.getPackage().getName());
				addMapperClasses(ICorpOrderMapper.class.getPackage().getName());
				addMapperClasses(IOrderProductMapper.class.getPackage().getName());
				
				addMapperClasses(ICourierOrderMapper.class.getPackage().getName());
				
				// These are bound without a target or scope. Guice constructs them with the
				// private mappers injected, and any scope comes from the classes themselves.
				bind(GroupInfoLogicImpl.class);
				bind(GroupGoodsLogicImpl.class);
				bind(PdCategoryPayTypeLinkLogicImpl.class);
				bind(ProductAreaPriceLinkLogicImpl.class);
				
				bind(OrgCouponLogicImpl.class);
				bind(OrgTicketLogicImpl.class);
				bind(OrgGiftBagLogicImpl.class);
				
				bind(OrderLogLogicImpl.class);
				bind(ShopOrderLogicImpl.class);
				bind(CorpOrderLogicImpl.class);
				bind(OrderProductLogicImpl.class);
				bind(CourierOrderLogicImpl.class);
				
			}
		});
		// Exposing needs the explicit bindings above. A logic class added there must also be
		// listed here to be reachable from the parent injector, and an expose with no matching
		// bind fails at startup.
		expose(GroupInfoLogicImpl.class);
		expose(GroupGoodsLogicImpl.class);
		expose(PdCategoryPayTypeLinkLogicImpl.class);
		expose(ProductAreaPriceLinkLogicImpl.class);
		
		expose(OrgCouponLogicImpl.class);
		expose(OrgTicketLogicImpl.class);
		expose(OrgGiftBagLogicImpl.class);
		
		expose(OrderLogLogicImpl.class);
		expose(ShopOrderLogicImpl.class);
		expose(CorpOrderLogicImpl.class);
		expose(OrderProductLogicImpl.class);
		
		expose(CourierOrderLogicImpl.class);
		
	}

}
