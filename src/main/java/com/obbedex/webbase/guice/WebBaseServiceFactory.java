/*
 * Holds the application's dependency-injection wiring as six Guice Module constants. Each constant
 * is an anonymous ServiceModule whose configure method pairs a logic or service interface with its
 * implementation class through bindService. The bindings are split by area: platform users and
 * permissions, core clients and shared services, general logic, tenant users and organisations,
 * WeChat, and the online shop with its orders. Whoever builds an injector chooses which constants
 * to install, and from these definitions only interfaces bound in an installed module become
 * injectable. The class keeps no state beyond these constants.
 */
package com.obbedex.webbase.guice;

import com.google.inject.Module;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.service.ITipMsgService;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.service.impl.TipMsgServiceImpl;
import com.obbedex.walnut.basicservice.module.qr.IQRCodeService;
import com.obbedex.walnut.basicservice.module.qr.impl.QRCodeServiceImpl;
import com.obbedex.webbase.api.zeroc.ZerocCenterRPCClient;
import com.obbedex.webbase.module.app.logic.IAppVersionLogic;
import com.obbedex.webbase.module.app.logic.impl.AppVersionLogicImpl;
import com.obbedex.webbase.module.order.courierorder.logic.ICourierOrderLogic;
import com.obbedex.webbase.module.order.courierorder.logic.impl.CourierOrderLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.ICorpOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderLogLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderProductLogic;
import com.obbedex.webbase.module.order.eshop.logic.IShopOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.impl.CorpOrderLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.impl.OrderLogLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.impl.OrderLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.impl.OrderProductLogicImpl;
import com.obbedex.webbase.module.order.eshop.logic.impl.ShopOrderLogicImpl;
import com.obbedex.webbase.module.org.address.logic.IOrgUserAddressLogic;
import com.obbedex.webbase.module.org.address.logic.impl.OrgUserAddressLogicImpl;
import com.obbedex.webbase.module.org.agent.logic.IAgentInfoLogic;
import com.obbedex.webbase.module.org.agent.logic.impl.AgentInfoLogicImpl;
import com.obbedex.webbase.module.org.corp.logic.ICorpConfigLogic;
import com.obbedex.webbase.module.org.corp.logic.ICorpInfoLogic;
import com.obbedex.webbase.module.org.corp.logic.IOrgLogic;
import com.obbedex.webbase.module.org.corp.logic.impl.CorpConfigLogicImpl;
import com.obbedex.webbase.module.org.corp.logic.impl.CorpInfoLogicImpl;
import com.obbedex.webbase.module.org.corp.logic.impl.OrgLogicImpl;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;
import com.obbedex.webbase.module.org.shop.logic.impl.ShopLogicImpl;
import com.obbedex.webbase.module.org.vehicle.logic.IVehicleInfoLogic;
import com.obbedex.webbase.module.org.vehicle.logic.impl.VehicleInfoLogicImpl;
import com.obbedex.webbase.module.org.warehouse.logic.IWarehouseInfoLogic;
import com.obbedex.webbase.module.org.warehouse.logic.impl.WarehouseInfoLogicImpl;
import com.obbedex.webbase.module.platform.dic.logic.IDicLogic;
import com.obbedex.webbase.module.platform.dic.logic.impl.DicLogicImpl;
import com.obbedex.webbase.module.platform.log.logic.IDoLogLogic;
import com.obbedex.webbase.module.platform.log.logic.impl.DoLogLogicImpl;
import com.obbedex.webbase.module.platform.msg.sms.logic.ISmsMgrLogic;
import com.obbedex.webbase.module.platform.msg.sms.logic.impl.SmsMgrLogicImpl;
import com.obbedex.webbase.module.platform.msg.workorder.logic.IWorkOrderMsgLogic;
import com.obbedex.webbase.module.platform.msg.workorder.logic.impl.WorkOrderMsgLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformFunctionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformReqURLLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformRoleLogic;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformFunctionLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformPermissionLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformReqURLLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformRoleLogicImpl;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;
import com.obbedex.webbase.module.platform.user.logic.impl.PlatformUserLogicImpl;
import com.obbedex.webbase.module.product.logic.IBrandLogic;
import com.obbedex.webbase.module.product.logic.IGoodsLogic;
import com.obbedex.webbase.module.product.logic.IGroupGoodsLogic;
import com.obbedex.webbase.module.product.logic.IGroupInfoLogic;
import com.obbedex.webbase.module.product.logic.IOrgProductLogic;
import com.obbedex.webbase.module.product.logic.IPdCategoryLogic;
import com.obbedex.webbase.module.product.logic.IPdCategoryPayTypeLinkLogic;
import com.obbedex.webbase.module.product.logic.IProductAreaPriceLinkLogic;
import com.obbedex.webbase.module.product.logic.IProductShortLogic;
import com.obbedex.webbase.module.product.logic.impl.BrandLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.GoodsLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.GroupGoodsLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.GroupInfoLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.OrgProductLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.PdCategoryLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.PdCategoryPayTypeLinkLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.ProductAreaPriceLinkLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.ProductShortLogicImpl;
import com.obbedex.webbase.module.user.common.logic.IBindOrgUser4WechatLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4TelephoneLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4WeixinLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUserWealthInfoLogic;
import com.obbedex.webbase.module.user.common.logic.ITelephoneUserLogic;
import com.obbedex.webbase.module.user.common.logic.IWeixinUserLogic;
import com.obbedex.webbase.module.user.common.logic.impl.BindOrgUser4WechatLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUser4TelephoneLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUser4WeixinLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUserWealthInfoLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.TelephoneUserLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.WeixinUserLogicImpl;
import com.obbedex.webbase.module.user.courier.logic.ICourierTracksLogic;
import com.obbedex.webbase.module.user.courier.logic.ICourierUserLogic;
import com.obbedex.webbase.module.user.courier.logic.impl.CourierTracksLogicImpl;
import com.obbedex.webbase.module.user.courier.logic.impl.CourierUserLogicImpl;
import com.obbedex.webbase.module.user.driver.logic.IDriverUserLogic;
import com.obbedex.webbase.module.user.driver.logic.impl.DriverUserLogicImpl;
import com.obbedex.webbase.module.wealth.coupon.logic.IOrgCouponLogic;
import com.obbedex.webbase.module.wealth.coupon.logic.impl.OrgCouponLogicImpl;
import com.obbedex.webbase.module.wealth.giftbag.logic.IOrgGiftBagLogic;
import com.obbedex.webbase.module.wealth.giftbag.logic.impl.OrgGiftBagLogicImpl;
import com.obbedex.webbase.module.wealth.ticket.logic.IOrgTicketLogic;
import com.obbedex.webbase.module.wealth.ticket.logic.impl.OrgTicketLogicImpl;
import com.obbedex.webbase.module.wechat.logic.IWechatNotifyMsgLogic;
import com.obbedex.webbase.module.wechat.logic.IWeixinAccountLogic;
import com.obbedex.webbase.module.wechat.logic.IWeixinMenuLogic;
import com.obbedex.webbase.module.wechat.logic.WeixinMenuLogicImpl;
import com.obbedex.webbase.module.wechat.logic.impl.WechatNotifyMsgLogicImpl;
import com.obbedex.webbase.module.wechat.logic.impl.WeixinAccountLogicImpl;
import com.obbedex.webbase.service.common.IGlobalService;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;
import com.obbedex.webbase.service.district.IDistrictLogic;
import com.obbedex.webbase.service.district.impl.DistrictLogicImpl;
import com.my.mycommon.service.ServiceModule;

/**
 * The class is final and declares only public static final fields. Each module object is therefore
 * built once when the class initialises, and the same instance goes to every caller that reads the
 * field, so changing a binding here changes it for every injector built from that constant.
 */
public final class WebBaseServiceFactory {
	/** 平台服务 */
	public static final Module BASIC_MODULE_PLATFORM = new ServiceModule() {

		// Binds six interfaces for the platform side: platform users, roles, request URLs,
		// functions and permissions, plus the dictionary logic. Each bindService call takes the
		// interface first and the implementation second. Swapping an implementation means changing
		// only the second argument, and every class that injects the interface then resolves to it
		// once this module is installed.
		@Override
		protected void configure() {
            // 平台用户
            this.bindService(IPlatformUserLogic.class, PlatformUserLogicImpl.class);
            // 平台角色
            this.bindService(IPlatformRoleLogic.class, PlatformRoleLogicImpl.class);
            // 平台URL
            this.bindService(IPlatformReqURLLogic.class, PlatformReqURLLogicImpl.class);
            // 平台功能
            this.bindService(IPlatformFunctionLogic.class, PlatformFunctionLogicImpl.class);
            // 平台权限
            this.bindService(IPlatformPermissionLogic.class, PlatformPermissionLogicImpl.class);
            // 字典信息
            this.bindService(IDicLogic.class, DicLogicImpl.class);
		}
	};

	/**
	 * Unlike the other five constants, this one mixes a plain class binding with interface
	 * bindings. It is the only module that binds the RPC client and the services from the walnut
	 * basicservice packages (QR code and tip messages).
	 */
	public static final Module BASIC_MODULE_CORE = new ServiceModule() {

		// ZerocCenterRPCClient is bound by its own class through bind, not through bindService
		// with an interface pair, so code that needs it injects the concrete ZerocCenterRPCClient
		// type. The other three calls map the global service, the QR code service and the tip
		// message service to their Impl classes.
		@Override
		protected void configure() {
			// 中央代理
			this.bind(ZerocCenterRPCClient.class);

			// 全局服务
			this.bindService(IGlobalService.class, GlobalServiceImpl.class);

			// 二维码服务
			this.bindService(IQRCodeService.class, QRCodeServiceImpl.class);

			// 提示消息
			this.bindService(ITipMsgService.class, TipMsgServiceImpl.class);

		}

	};
    
	// 基础服务
	public static final Module BASIC_MODULE_LOGIC = new ServiceModule() {

		// Binds ten general logic interfaces: district lookup, operation logging, work order
		// messages, SMS, app versions, WeChat notify messages, and four product interfaces (tenant
		// products, brands, categories, short names). Product logic is split across modules: these
		// four live here, while goods, groups, category pay types and area prices live in
		// BASIC_MODULE_ESHOP, so code needing both kinds must have both modules installed.
		// IWechatNotifyMsgLogic is mapped to WechatNotifyMsgLogicImpl both here and in
		// BASIC_MODULE_WECHAT, so a change to that pairing has to be made in both places to stay
		// consistent.
		@Override
		protected void configure() {

            // 省市区
            this.bindService(IDistrictLogic.class, DistrictLogicImpl.class);

            // 日志记录
            this.bindService(IDoLogLogic.class, DoLogLogicImpl.class);

            // 工单提醒
            this.bindService(IWorkOrderMsgLogic.class, WorkOrderMsgLogicImpl.class);

            // 租户产品
            this.bindService(IOrgProductLogic.class, OrgProductLogicImpl.class);

            // 品牌
            this.bindService(IBrandLogic.class, BrandLogicImpl.class);

            // 产品分类
            this.bindService(IPdCategoryLogic.class, PdCategoryLogicImpl.class);

            // 商品简称
            this.bindService(IProductShortLogic.class, ProductShortLogicImpl.class);

            // 短信
            this.bindService(ISmsMgrLogic.class, SmsMgrLogicImpl.class);

            // App版本
            this.bindService(IAppVersionLogic.class, AppVersionLogicImpl.class);

			// 微信消息处理
			this.bindService(IWechatNotifyMsgLogic.class, WechatNotifyMsgLogicImpl.class);
		}

	};

    // 租户用户
	public static final Module BASIC_MODULE_ORG_USER = new ServiceModule() {

		// Binds seventeen interfaces. Besides the tenant user ones (WeChat users, phone users,
		// wallet info, addresses, and the user links for WeChat and telephone), it also maps
		// courier users and tracks, driver users, and the organisation side: company info and
		// config, shops, agents, warehouses, vehicles and organisations. An application that
		// injects any of the company, shop or warehouse logic therefore has to install this
		// module, even when it needs no user logic.
		@Override
		protected void configure() {
            // 微信用户
            this.bindService(IWeixinUserLogic.class, WeixinUserLogicImpl.class);

            // 租户用户钱包信息
            this.bindService(IOrgUserWealthInfoLogic.class, OrgUserWealthInfoLogicImpl.class);

            // 手机用户
            this.bindService(ITelephoneUserLogic.class, TelephoneUserLogicImpl.class);

            // 租户用户地址
            this.bindService(IOrgUserAddressLogic.class, OrgUserAddressLogicImpl.class);
            
            // 绑定微信用户
            this.bindService(IBindOrgUser4WechatLogic.class, BindOrgUser4WechatLogicImpl.class);
            
            // 租户用户_手机用户
            this.bindService(IOrgUser4TelephoneLogic.class, OrgUser4TelephoneLogicImpl.class);

            // 租户用户_微信用户
            this.bindService(IOrgUser4WeixinLogic.class, OrgUser4WeixinLogicImpl.class);

            // 配送用户
            this.bindService(ICourierUserLogic.class, CourierUserLogicImpl.class);

            // 配送员轨迹
            this.bindService(ICourierTracksLogic.class, CourierTracksLogicImpl.class);

            // 司机用户
            this.bindService(IDriverUserLogic.class, DriverUserLogicImpl.class);

            // 公司信息
            this.bindService(ICorpInfoLogic.class, CorpInfoLogicImpl.class);

            // 公司配置
            this.bindService(ICorpConfigLogic.class, CorpConfigLogicImpl.class);
			
            // 商店信息
            this.bindService(IShopLogic.class, ShopLogicImpl.class);

			// 经销商信息
			this.bindService(IAgentInfoLogic.class, AgentInfoLogicImpl.class);

			// 仓库信息
			this.bindService(IWarehouseInfoLogic.class, WarehouseInfoLogicImpl.class);

			// 车辆信息
			this.bindService(IVehicleInfoLogic.class, VehicleInfoLogicImpl.class);

			// 组织信息
			this.bindService(IOrgLogic.class, OrgLogicImpl.class);
		}

	};

	// 微信服务
	public static final Module BASIC_MODULE_WECHAT = new ServiceModule() {

		// Binds three WeChat interfaces: menus, official accounts and notify messages. The notify
		// message pairing repeats the one in BASIC_MODULE_LOGIC, so the two modules overlap on
		// IWechatNotifyMsgLogic and installing either one makes that interface injectable.
		@Override
		protected void configure() {

            // 微信菜单
            this.bindService(IWeixinMenuLogic.class, WeixinMenuLogicImpl.class);

            // 微信公众号
            this.bindService(IWeixinAccountLogic.class, WeixinAccountLogicImpl.class);

			// 微信消息处理
			this.bindService(IWechatNotifyMsgLogic.class, WechatNotifyMsgLogicImpl.class);
		}

	};

	// 商城服务
	public static final Module BASIC_MODULE_ESHOP = new ServiceModule() {

		// Binds fourteen interfaces for the shop. These are goods, groups and their goods,
		// category pay types and area prices; the tenant coupon, ticket and gift bag logic from
		// the wealth packages; and the order interfaces for order logs, order products, shop
		// orders, company orders, courier orders and the shared order logic. The courier order
		// logic is bound here, not in BASIC_MODULE_ORG_USER with the courier users, so code
		// placing courier orders needs this module installed. As in the other modules, each call
		// names the interface first and the implementation second.
		@Override
		protected void configure() {

            // 组合信息
            this.bindService(IGroupInfoLogic.class, GroupInfoLogicImpl.class);

            // 组合信息_商品
            this.bindService(IGroupGoodsLogic.class, GroupGoodsLogicImpl.class);

            // 商品分类_支付方式
            this.bindService(IPdCategoryPayTypeLinkLogic.class, PdCategoryPayTypeLinkLogicImpl.class);

            // 商品_区域_价格_关联
            this.bindService(IProductAreaPriceLinkLogic.class, ProductAreaPriceLinkLogicImpl.class);

            // 租户优惠券
            this.bindService(IOrgCouponLogic.class, OrgCouponLogicImpl.class);

            // 租户票券
            this.bindService(IOrgTicketLogic.class, OrgTicketLogicImpl.class);

            // 租户礼包
            this.bindService(IOrgGiftBagLogic.class, OrgGiftBagLogicImpl.class);

            // 商品
            this.bindService(IGoodsLogic.class, GoodsLogicImpl.class);

			// 订单日志
			this.bindService(IOrderLogLogic.class, OrderLogLogicImpl.class);

			// 门店下单
			this.bindService(IShopOrderLogic.class, ShopOrderLogicImpl.class);

			// 公司下单
			this.bindService(ICorpOrderLogic.class, CorpOrderLogicImpl.class);

			// 订单产品
			this.bindService(IOrderProductLogic.class, OrderProductLogicImpl.class);

			// 配送员下单
			this.bindService(ICourierOrderLogic.class, CourierOrderLogicImpl.class);

			// 公共订单逻辑
			this.bindService(IOrderLogic.class, OrderLogicImpl.class);
		}

	};

}
