/*
 * Implements corp order logic on top of the generic MapperDao, which receives the corp order
 * mapper and entity class through the constructor. The lookup by order code queries the mapper
 * with an example entity that holds only the code, and it accepts at most one match.
 * createOrderEntity fills in a new unpaid order entity in memory, with the shop as customer. It
 * does not save the entity.
 */
package com.obbedex.webbase.module.order.eshop.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrderProgressEnum;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.eshopservice.common.constants.OrderPayStatusEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.webbase.api.zeroc.ZerocCenterRPCClient;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.order.eshop.logic.ICorpOrderLogic;
import com.obbedex.webbase.module.order.eshop.mapper.ICorpOrderMapper;

import java.util.List;

public class CorpOrderLogicImpl
        extends MapperDao<CorpOrderEntity>
        implements ICorpOrderLogic {

    /**
     * Field-injected mapper used by getByOrderCode for its example query; the constructor passes
     * its own mapper argument to the superclass.
     */
    @Inject
    ICorpOrderMapper _corpOrderMapper;
    @Inject
    private ZerocCenterRPCClient _zerocCenterRPCService;

    @Inject
    public CorpOrderLogicImpl(ICorpOrderMapper mapper) {
        super(mapper, CorpOrderEntity.class);
    }

    @Override
    public CorpOrderEntity getByOrderCode(String code) {
        // A null code throws NullPointerException before any query runs.
        Preconditions.checkNotNull(code);
        // Only the code is set on the example entity, so the match is by code alone.
        CorpOrderEntity param = new CorpOrderEntity();
        param.setCode(code);
        List<CorpOrderEntity> entityList = _corpOrderMapper.find(param, null, null, null);
        if (entityList.size() < 1) {
            // No matching order gives null rather than an exception.
            return null;
        } else {
            // Two or more orders sharing one code throw IllegalArgumentException instead of
            // returning the first.
            Preconditions.checkArgument(entityList.size() < 2);
            return entityList.get(0);
        }
    }

    @Override
    public CorpOrderEntity createOrderEntity(String orderCode, String payType, Long deliverday, String timeType, String desc, CorpInfoEntity corpInfo, ShopInfoEntity shop, String clientIp) {
        // The entity is only built here and no id is set; persisting it is up to the caller.
        CorpOrderEntity corpOrder = new CorpOrderEntity();
        corpOrder.setCode(orderCode);
        //总部(机构, 平台)
        corpOrder.setOrgId(corpInfo.getId());
        corpOrder.setClientIp(clientIp);
        //推荐人
        corpOrder.setPromotionUser(0L);
        //拿货人 物流收货人 接货人
        corpOrder.setCustomerId(shop.getId());
        // The customer is recorded as a shop user, with the shop id as the customer id.
        corpOrder.setCustomerType(UserTypeEnum.shop.getIndex());

        //支付状态: 未支付
        corpOrder.setPayStatus(OrderPayStatusEnum.PAY_NOTPAY.getStatus());
        //物流进度
        corpOrder.setProgressStatus(OrderProgressEnum.None.getCode());
        //记录计算后的预约送货时间 0 为 不预约
        corpOrder.setBookDeliveryTime(0L);
        //付款方式,流水方式
        corpOrder.setPayType(payType);

        //接单人
        if (shop != null) {
            // The shop id also serves as the customer address id.
            corpOrder.setCustomerAddressid(shop.getId());
            corpOrder.setCustomerName(shop.getName());
            corpOrder.setCustomerCode(shop.getCode());
            corpOrder.setCustomerTelephone(shop.getLinkTelephone());

            corpOrder.setCustomerProvince(shop.getProvince());
            corpOrder.setCustomerCity(shop.getCity());
            corpOrder.setCustomerDistrict(shop.getDistrict());
            corpOrder.setCustomerLat(shop.getLat());
            corpOrder.setCustomerLng(shop.getLng());
            corpOrder.setCustomerAddress(shop.getAddress());
            // The parts are joined with no separator, so province A, city B and district C give
            // ABC; Java writes a null part as the text null.
            String formatAddress = shop.getProvince() + shop.getCity() + shop.getDistrict();
            corpOrder.setCustomerFormatAddress(formatAddress);
        }

        corpOrder.setDesc1(desc);
        // One timestamp is used, so the creation and update times start equal.
        Long now = System.currentTimeMillis();
        corpOrder.setCreateTime(now);
        corpOrder.setUpdateTime(now);
        // Starts as not commented (0).
        corpOrder.setIsComment(0);
        return corpOrder;
    }

}
