/*
 * Mapper for OrgProductEntity that adds one annotated MyBatis update on top of EntityMapper.
 */
package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

public interface IOrgProductMapper extends EntityMapper<OrgProductEntity> {

    @Update("update t_org_product set inventory=inventory+#{count} where id=#{shopProductId}")
    void updateInventory(@Param("shopProductId") Long shopProductId, @Param("count") Long count);

}
