/*
 * Stores the list as its value; Wheres renders it as in.
 */
package com.obbedex.webbase.common.mapper.where;

import java.util.List;

/**
 *         构造查询条件--in
 *
 */
public class WhIn extends BaseWh {

	public WhIn(String key, List<Object> values) {
		super(key, values);
	}

}
