/*
 * Keeps the allowed pay types per organisation and product category as one link row per pay type.
 * getPayType reads them back as strings. addPayType replaces the whole set for an organisation and
 * category. addPayTypeFromCorp copies a corp's set onto a shop by chaining the two.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.PayTypeEnum;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.product.logic.IPdCategoryPayTypeLinkLogic;
import com.obbedex.webbase.module.product.mapper.IPdCategoryPayTypeLinkMapper;
import com.my.mycommon.utils.JSONUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PdCategoryPayTypeLinkLogicImpl extends MapperDao<PdCategoryPayTypeLinkEntity> implements IPdCategoryPayTypeLinkLogic {

    protected final static Logger logger = LoggerFactory.getLogger(PdCategoryPayTypeLinkLogicImpl.class);

    @Inject
    IPdCategoryPayTypeLinkMapper _dao;

    @Inject
    public PdCategoryPayTypeLinkLogicImpl(IPdCategoryPayTypeLinkMapper dao) {
        super(dao, PdCategoryPayTypeLinkEntity.class);
    }

    @Override
    public List<String> getPayType(Long orgId, Integer orgType, String category) {
        // Returns an empty list, never null, for missing arguments or when no rows match; the two
        // null paging arguments differ from the 0, 3 passed by the other lookups.
        if (orgId == null || orgType == null || StringUtils.isEmpty(category))
            return Lists.newArrayList();
        Wheres wheres = Wheres.where().equal("orgId", orgId).equal("orgType", orgType).equal("category", category);
        List<PdCategoryPayTypeLinkEntity> lists = _dao.getWhereEntityList(PdCategoryPayTypeLinkEntity.class,
                wheres, null, null);
        if (lists == null || lists.size() < 1)
            return Lists.newArrayList();

        List<String> payTypeList = Lists.newArrayList();
        for (PdCategoryPayTypeLinkEntity link:lists){
            payTypeList.add(link.getPayType());
        }
        return payTypeList;
    }

    @Override
    public boolean addPayType(Long orgId, Integer orgType, String category, List<String> payTypeList) {
        // Returns false with nothing changed when any argument is missing or the list is empty.
        if (orgId == null || orgType == null || StringUtils.isEmpty(category) || payTypeList == null || payTypeList.isEmpty())
            return false;

        // reject unknown pay types before the existing links are removed
        for (String pay : payTypeList) {
            PayTypeEnum payEnum = PayTypeEnum.valueOfType(pay);
            if (payEnum == null)
                return false;
        }

        Wheres wheres = Wheres.where().equal("orgId", orgId).equal("orgType", orgType).equal("category", category);
        // Delete-then-insert: every existing link for this org and category is removed first, so
        // the saved rows become the full set rather than an addition to it.
        _dao.deleteWhere(PdCategoryPayTypeLinkEntity.class, wheres);

        logger.info("add paytype: {} {} {} {}", orgId, orgType, category, JSONUtil.obj2Json(payTypeList));

        // Each entry, including repeats, is saved as its own row in list order.
        for (String pay : payTypeList) {
            PdCategoryPayTypeLinkEntity link = new PdCategoryPayTypeLinkEntity();
            link.setOrgId(orgId);
            link.setOrgType(orgType);
            link.setCategory(category);
            link.setPayType(pay);
            _dao.save(link);
        }
        return true;
    }

    @Override
    public boolean addPayTypeFromCorp(CorpInfoEntity corp, Long shopId, String category) {
        // Reads the corp's pay types for the category under the corp index, then writes them under
        // the shop index, replacing what the shop had.
        if (corp == null || shopId == null || StringUtils.isEmpty(category))
            return false;
        List<String> payList = getPayType(corp.getId(), OrgTypeEnum.corp.getIndex(), category);
        // A corp with no pay types for this category returns false, and the shop's existing links
        // are left untouched because addPayType is never reached.
        if (payList == null || payList.size() < 1)
            return false;

        return addPayType(shopId, OrgTypeEnum.shop.getIndex(), category, payList);
    }

}
