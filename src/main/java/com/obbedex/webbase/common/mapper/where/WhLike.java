/*
 * Stores key and value through BaseWh; the match kind comes from this type.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--like
 *
 */
public class WhLike extends BaseWh {

	public WhLike(String key, Object value) {
		super(key, value);
	}

}
