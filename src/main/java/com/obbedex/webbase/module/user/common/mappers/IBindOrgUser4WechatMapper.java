/*
 * Declares the data-access mapper for BindOrgUser4WechatEntity, with only the operations inherited
 * from EntityMapper.
 */
package com.obbedex.webbase.module.user.common.mappers;

import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IBindOrgUser4WechatMapper extends EntityMapper<BindOrgUser4WechatEntity>{

}
