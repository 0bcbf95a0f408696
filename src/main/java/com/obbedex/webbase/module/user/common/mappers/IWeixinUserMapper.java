/*
 * Declares the mapper for WeixinUserInfoEntity: the inherited operations, plus a direct lookup by
 * user id.
 */
package com.obbedex.webbase.module.user.common.mappers;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface IWeixinUserMapper extends EntityMapper<WeixinUserInfoEntity>{
	/**
	 * Reads the t_user_weixin row whose userid column equals the argument, mapped onto the entity.
	 */
	@Select("select * from t_user_weixin where userid = #{userid}")
	public WeixinUserInfoEntity getUser(@Param("userid") Long userId);
}
