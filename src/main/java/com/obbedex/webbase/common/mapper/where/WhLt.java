/*
 * Key and value are kept by BaseWh; this class selects the operator.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--小于
 *
 */
public class WhLt extends BaseWh {

	public WhLt(String key, Object value) {
		super(key, value);
	}

}
