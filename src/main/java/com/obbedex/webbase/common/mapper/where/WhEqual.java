/*
 * Passes the key and value unchanged to BaseWh; the class marks the comparison.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--相等
 *
 */
public class WhEqual extends BaseWh {

	public WhEqual(String key, Object value) {
		super(key, value);
	}

}
