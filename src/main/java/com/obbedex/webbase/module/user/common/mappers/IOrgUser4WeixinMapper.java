/*
 * Declares the mapper for OrgUser4WeixinEntity: the inherited entity operations, plus two address
 * searches whose SQL is built at call time by User4WechatSearchSql.
 */
package com.obbedex.webbase.module.user.common.mappers;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.common.sql.User4WechatSearchSql;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

public interface IOrgUser4WeixinMapper extends EntityMapper<OrgUser4WeixinEntity> {

	/**
	 * Returns the number of matching users; the argument order must match the provider method's,
	 * since that SQL refers to them as param2 to param6.
	 */
	@SelectProvider(type = User4WechatSearchSql.class, method = "getUserCountByAddress")
	public long getUserCountByAddress(Wheres wheres, String mobileTel, String province, String city, String district,
			String address);

	/**
	 * Returns one page of matching users, sorted by the order carried in the Wheres argument.
	 */
	@SelectProvider(type = User4WechatSearchSql.class, method = "getUserByAddress")
	public List<OrgUser4WeixinEntity> getUserByAddress(Wheres where, String mobileTel, String province, String city,
			String district, String address, Integer pageNum, Integer pageSize);
}
