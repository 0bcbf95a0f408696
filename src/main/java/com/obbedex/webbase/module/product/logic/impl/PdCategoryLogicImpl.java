/*
 * Finds the single product category that an organisation holds under a given name, matching an
 * example entity through the inherited MapperDao.find.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.product.logic.IPdCategoryLogic;
import com.obbedex.webbase.module.product.mapper.IPdCategoryMapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PdCategoryLogicImpl extends MapperDao<ProductCategoryEntity> implements IPdCategoryLogic {

    @Inject
    IPdCategoryMapper _dao;

    @Inject
    public PdCategoryLogicImpl(IPdCategoryMapper dao) {
        super(dao, ProductCategoryEntity.class);
    }

    @Override
    public ProductCategoryEntity getPdCategory(Long orgId, Integer orgType, String name) {
        // Any missing key or an empty name returns null without querying.
        if (orgId == null || orgType == null || StringUtils.isEmpty(name))
            return null;
        ProductCategoryEntity param = new ProductCategoryEntity();
        param.setName(name);
        param.setOrgType(orgType);
        param.setOrgId(orgId);
        List<ProductCategoryEntity> lists = find(param, null, 0, 3);
        if (lists == null || lists.size() < 1)
            return null;
        // Up to three rows are fetched so that duplicates show up: two or more matches make
        // checkArgument throw IllegalArgumentException instead of one being picked arbitrarily.
        Preconditions.checkArgument(lists.size() < 2);
        return lists.get(0);
    }

}
