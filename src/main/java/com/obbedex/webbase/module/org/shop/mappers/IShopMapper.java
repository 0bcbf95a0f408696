package com.obbedex.webbase.module.org.shop.mappers;

import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

/**
 * Mapper for ShopInfoEntity; all its queries come from EntityMapper.
 */
public interface IShopMapper extends EntityMapper<ShopInfoEntity> {

}
