/*
 * Contract for the link between an organization and a WeChat user, keyed by organization id and
 * type plus weixinId and openId. It offers paged Wheres queries, lookup, insert, update, delete,
 * and a search and count by address.
 */
package com.obbedex.webbase.module.user.common.logic;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.common.mappers.IOrgUser4WeixinMapper;

import java.util.List;

public interface IOrgUser4WeixinLogic extends IEntityLogic<OrgUser4WeixinEntity> {
    IOrgUser4WeixinMapper getDaoMapper();

    List<OrgUser4WeixinEntity> getOrgUser(Wheres where, Integer pageNum, Integer pageSize);

    long getShopUserCount(Wheres where);

    long deleteOrgUser(Long orgId, Integer orgType, String weixinId, String openId);

    OrgUser4WeixinEntity addShopUser(OrgUser4WeixinEntity entity);

    OrgUser4WeixinEntity addShopUser(Long orgId, Integer orgType, WeixinUserInfoEntity wechatUser);

    long updateShopUser(OrgUser4WeixinEntity entity);

    OrgUser4WeixinEntity getOrgUser(String weixinId, String openId, Long orgId, Integer orgType);


    /**
     * The count and page forms take the same filters: phone, province, city, district and address,
     * applied on top of the Wheres conditions.
     */
    long getUserCountByAddress(Wheres wheres, String mobileTel, String province, String city, String district, String address);

    List<OrgUser4WeixinEntity> getUserByAddress(Wheres wheres, String mobileTel, String province, String city, String district, String address, Integer pageNo, Integer pageSize);


}
