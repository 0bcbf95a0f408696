/*
 * Key and value go unchanged to BaseWh; the subclass type selects the operator.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--大于
 *
 */
public class WhGt extends BaseWh {

	public WhGt(String key, Object value) {
		super(key, value);
	}

}
