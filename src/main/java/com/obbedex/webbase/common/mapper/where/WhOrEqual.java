/*
 * Forwards key and value to BaseWh; the type marks an OR-joined equality.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--or相等
 *
 */
public class WhOrEqual extends BaseWh {

	public WhOrEqual(String key, Object value) {
		super(key, value);
	}

}
