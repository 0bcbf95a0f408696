package com.obbedex.webbase.common.mapper.where;

/**
 * 构造查询条件--基类: an entity attribute and the value it is compared with
 *
 */
public abstract class BaseWh {

	private final String key;
	/**
	 * For comparisons and likes, a null here becomes an is null test, or is not null for notEqual.
	 */
	private final Object value;

	public BaseWh(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}
}
