/*
 * Resolves the area-specific price link for one goods item at a full country, province, city and
 * district address, matching an example entity through the injected mapper.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.product.entity.ProductAreaPriceLinkEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.product.logic.IProductAreaPriceLinkLogic;
import com.obbedex.webbase.module.product.mapper.IProductAreaPriceLinkMapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProductAreaPriceLinkLogicImpl extends MapperDao<ProductAreaPriceLinkEntity> implements IProductAreaPriceLinkLogic {

    @Inject
    IProductAreaPriceLinkMapper _dao;

    @Inject
    public ProductAreaPriceLinkLogicImpl(IProductAreaPriceLinkMapper dao) {
        super(dao, ProductAreaPriceLinkEntity.class);
    }

    @Override
    public ProductAreaPriceLinkEntity getAreaPriceInfo(Long goodsId, Integer goodsType, String country, String province, String city, String district) {
        // All six keys are required: a blank at any address level returns null, and no coarser
        // level is tried.
        if (goodsId == null || goodsType == null || StringUtils.isEmpty(country) || StringUtils.isEmpty(province)
                || StringUtils.isEmpty(city) || StringUtils.isEmpty(district))
            return null;
        ProductAreaPriceLinkEntity param =new ProductAreaPriceLinkEntity();
        param.setGoodsId(goodsId);
        param.setGoodsType(goodsType);
        param.setCountry(country);
        param.setProvince(province);
        param.setCity(city);
        param.setDistrict(district);
        List<ProductAreaPriceLinkEntity> lists= _dao.find(param, null, 0, 3);
        if (lists == null || lists.size() <1 )
            return null;
        // Fetching up to three rows lets a duplicate be detected, since more than one match makes
        // checkArgument throw IllegalArgumentException.
        Preconditions.checkArgument(lists.size() < 2);
        return lists.get(0);
    }


}
