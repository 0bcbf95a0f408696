package com.obbedex.webbase.module.platform.dic.logic;

import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.obbedex.walnut.basicservice.module.dic.entity.OrgDicTreeEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.dic.mapper.IOrgDicTreeMapper;

import java.util.List;
import java.util.Map;

/**
 * Dictionary access: common type entries, plus a per-organisation dictionary tree keyed by org id,
 * org type, type and code.
 */
public interface IDicLogic extends IEntityLogic<DicCommonTypeEntity> {

    /**
     * Exposes the mapper for the org dictionary tree directly to callers.
     */
    IOrgDicTreeMapper getOrgDicDao();

    /**
     * 根据code获取字典
     * @param code
     * @param dtype
     */
    public DicCommonTypeEntity getDicByCode(String code, String dtype);

    /**
     * Returns the common dictionary entries of one type, keyed by string.
     */
    public Map<String, DicCommonTypeEntity> findCommonType(String dtype);

    /**
     * Looks up one org dictionary node by org, type and name.
     */
    public OrgDicTreeEntity getOrgDic(long orgId, int orgType, String dtype, String name);

    /**
     * Creates an org dictionary node with a name and a value under the given org and type.
     */
    public OrgDicTreeEntity add(long orgId, int orgType, String dtype, String name, String value);

    /**
     * Lists an org's dictionary nodes of one type; pageNo and pageSize page the result.
     */
    List<OrgDicTreeEntity> findOrgDicList(long orgId, int orgType, String dtype, Integer pageNo, Integer pageSize) ;
}
