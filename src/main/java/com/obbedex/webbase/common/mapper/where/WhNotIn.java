/*
 * Stores the list as its value; Wheres renders it as not in.
 */
package com.obbedex.webbase.common.mapper.where;

import java.util.List;

/**
 *         构造查询条件--not in
 *
 */
public class WhNotIn extends BaseWh {

	public WhNotIn(String key, List<Object> values) {
		super(key, values);
	}

}
