/*
 * Looks up and adjusts organisation-scoped product rows by building Wheres filters that the
 * injected IOrgProductMapper runs. The returned rows are then reduced to one entity or a short
 * list. Both name lookups order by id descending and take the first row, so the newest matching
 * record wins. getShopProduct fixes orgType to the shop index, while getOrgProduct takes it as a
 * parameter.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.product.logic.IOrgProductLogic;
import com.obbedex.webbase.module.product.mapper.IOrgProductMapper;

import java.util.List;

public class OrgProductLogicImpl extends MapperDao<OrgProductEntity> implements IOrgProductLogic {

    /**
     * Field-injected mapper that every method here queries; the constructor's dao goes to
     * MapperDao instead.
     */
    @Inject
    IOrgProductMapper _shopProductMapper;

    @Inject
    public OrgProductLogicImpl(IOrgProductMapper dao) {
        super(dao, OrgProductEntity.class);
    }

    @Override
    public void updateInventory(Long shopProductId, Long count) {
        _shopProductMapper.updateInventory(shopProductId, count);
    }

    @Override
    public OrgProductEntity getShopProduct(Long shopId, String productName) {
        Wheres where = Wheres.where().equal("name", productName).equal("orgId", shopId).equal("orgType", OrgTypeEnum.shop.getIndex())
                .orderDesc("id");

        List<OrgProductEntity> shopProductEntityList = _shopProductMapper.getWhereEntityList(OrgProductEntity.class, where, 0, 3);
        // A null or empty result gives null rather than an exception, so callers must check for
        // it.
        if (null == shopProductEntityList || shopProductEntityList.size() < 1)
            return null;
        return shopProductEntityList.get(0);
    }

    @Override
    public OrgProductEntity getOrgProduct(Long orgId, Integer orgType, String productName) {
        Wheres where = Wheres.where().equal("name", productName).equal("orgId", orgId).equal("orgType", orgType)
                .orderDesc("id");

        List<OrgProductEntity> shopProductEntityList = _shopProductMapper.getWhereEntityList(OrgProductEntity.class, where, 0, 3);
        if (null == shopProductEntityList || shopProductEntityList.size() < 1)
            return null;
        return shopProductEntityList.get(0);
    }

    @Override
    public OrgProductEntity getShopProductFromCache(Long shopId, String productName) {
        // Returns exactly what getShopProduct returns for the same arguments.
        return getShopProduct(shopId, productName);
    }

    @Override
    public List<OrgProductEntity> getOrgProductByProduct(Long orgId, Long productId) {
        // A missing productId gives an empty list without querying; a null orgId is not checked
        // here.
        if (null == productId)
            return Lists.newArrayList();
        Wheres where = Wheres.where().equal("productId", productId).equal("orgId", orgId)
                .orderDesc("id");

        List<OrgProductEntity> shopProductEntityList = _shopProductMapper.getWhereEntityList(OrgProductEntity.class, where, 0, 3);
        // Unlike the name lookups, the whole list is returned, newest first and bounded by the 0,
        // 3 arguments; a null from the mapper is passed through unchanged.
        return shopProductEntityList;
    }

}
