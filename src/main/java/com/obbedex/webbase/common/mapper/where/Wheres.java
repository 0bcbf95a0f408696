/*
 * Collects conditions, sort keys and group-by keys through chained calls that each return the same
 * instance, and renders them as SQL clause text only when asked. At render time every key is
 * looked up in the given entity fields, so either an attribute name or a column name works, and
 * values become SQL text through literal. validateWhere must run before validateGroupBy, because
 * it stores the field list that validateGroupBy looks keys up in. A group added with or() is
 * rendered by its own conditions with the same fields and alias, parenthesised and joined to the
 * rest with and; its sorts and group keys are not used.
 */
package com.obbedex.webbase.common.mapper.where;

import com.google.common.collect.Lists;
import com.obbedex.webbase.common.mapper.order.OrderAsc;
import com.obbedex.webbase.common.mapper.order.Orderby;
import com.obbedex.webbase.common.mapper.order.OrderDesc;
import com.obbedex.webbase.common.sql.SqlMapProvider;
import com.my.dal.orm.EntityField;

import java.util.List;

/**
 * 构造查询条件: conditions on entity attributes, joined with and; the or-conditions of one Wheres
 * form a single group, and a Wheres given to or() is added as one group.
 */
public class Wheres {

	/**
	 * Plain and or-conditions share this list in call order; conditions() separates them again by
	 * type when rendering.
	 */
	private final List<BaseWh> _wheres = Lists.newArrayList();
	private final List<Wheres> _groups = Lists.newArrayList();
	private final List<Orderby> _orders = Lists.newArrayList();
	private final List<String> _groupBys = Lists.newArrayList();
	/**
	 * Null until validateWhere runs; validateGroupBy resolves its keys against whatever list was
	 * stored here last.
	 */
	private List<EntityField> _fields;

	public static Wheres where() {
		return new Wheres();
	}

	/**
	 * Every condition builder goes through here and returns this, so calls can be chained.
	 */
	private Wheres add(BaseWh wh) {
		_wheres.add(wh);
		return this;
	}

	public Wheres equal(String key, Object value) {
		return add(new WhEqual(key, value));
	}

	public Wheres notEqual(String key, Object value) {
		return add(new WhNotEqual(key, value));
	}

	public Wheres like(String key, Object value) {
		return add(new WhLike(key, value));
	}

	public Wheres likeLeft(String key, Object value) {
		return add(new WhLikeLeft(key, value));
	}

	public Wheres likeRight(String key, Object value) {
		return add(new WhLikeRight(key, value));
	}

	public Wheres gt(String key, Object value) {
		return add(new WhGt(key, value));
	}

	public Wheres lt(String key, Object value) {
		return add(new WhLt(key, value));
	}

	public Wheres notNull(String key) {
		return add(new WhNotNull(key));
	}

	public Wheres in(String key, List<Object> values) {
		return add(new WhIn(key, values));
	}

	public Wheres notIn(String key, List<Object> values) {
		return add(new WhNotIn(key, values));
	}

	/**
	 * orLike and orEqual conditions are not joined one by one; they all end up in the single
	 * parenthesised or-clause built in conditions().
	 */
	public Wheres orLike(String key, Object value) {
		return add(new WhOrLike(key, value));
	}

	public Wheres orEqual(String key, Object value) {
		return add(new WhOrEqual(key, value));
	}

	/**
	 * The group is kept by reference, so conditions added to it after this call still show up when
	 * this Wheres is rendered.
	 */
	public Wheres or(Wheres group) {
		_groups.add(group);
		return this;
	}

	public Wheres orderAsc(String key) {
		_orders.add(new OrderAsc(key));
		return this;
	}

	public Wheres orderDesc(String key) {
		_orders.add(new OrderDesc(key));
		return this;
	}

	public Wheres groupBy(String key) {
		_groupBys.add(key);
		return this;
	}

	/**
	 * The where clause, " where ..." or empty, with attributes turned into (alias-qualified) columns.
	 */
	public String validateWhere(List<EntityField> fields, String alias) {
		_fields = fields;
		String conditions = conditions(fields, alias);
		return conditions.isEmpty() ? "" : " where " + conditions;
	}

	/**
	 * Renders the plain conditions in call order, then one parenthesised or-clause, then each
	 * non-empty nested group, all joined with and. For example, where().orEqual("b", 1).equal("a",
	 * 2) gives A = 2 and (B = 1) for columns A and B, whatever the call order.
	 */
	private String conditions(List<EntityField> fields, String alias) {
		List<String> ands = Lists.newArrayList();
		List<String> ors = Lists.newArrayList();
		for (BaseWh wh : _wheres) {
			String column = column(fields, alias, wh.getKey());
			if (wh instanceof WhOrLike) {
				ors.add(column + " like " + literal("%" + wh.getValue() + "%"));
			} else if (wh instanceof WhOrEqual) {
				ors.add(column + " = " + literal(wh.getValue()));
			} else {
				ands.add(condition(column, wh));
			}
		}
		// Every or-condition of this Wheres is merged into one clause, so the result reads x and
		// (p or q).
		if (!ors.isEmpty()) {
			ands.add("(" + String.join(" or ", ors) + ")");
		}
		for (Wheres group : _groups) {
			String conditions = group.conditions(fields, alias);
			// A nested group with no conditions is skipped, so no empty () is emitted.
			if (!conditions.isEmpty()) {
				ands.add("(" + conditions + ")");
			}
		}
		// An empty list joins to an empty string, which validateWhere turns into no where clause
		// at all.
		return String.join(" and ", ands);
	}

	private static String condition(String column, BaseWh wh) {
		Object value = wh.getValue();
		// Kinds are tested in this order; WhNotNull comes first and does not read the value.
		if (wh instanceof WhNotNull) {
			return column + " is not null";
		} else if (wh instanceof WhIn || wh instanceof WhNotIn) {
			List<String> values = Lists.newArrayList();
			// The value of WhIn and WhNotIn is cast to a list, and each item becomes its own
			// literal.
			for (Object item : (List<?>) value) {
				values.add(literal(item));
			}
			// An empty list yields a constant instead of an empty in () list: in matches no row
			// (1=0) and not in matches every row (1=1).
			if (values.isEmpty()) {
				return wh instanceof WhIn ? "1=0" : "1=1";
			}
			// For example, in("id", [1, 2]) renders as ID in (1, 2), with ID being the resolved
			// column.
			return column + (wh instanceof WhIn ? " in (" : " not in (") + String.join(", ", values) + ")";
		} else if (value == null) {
			// A null value renders as a null test: notEqual(key, null) becomes is not null, and
			// every other kind left at this point becomes is null.
			return column + (wh instanceof WhNotEqual ? " is not null" : " is null");
		} else if (wh instanceof WhEqual) {
			return column + " = " + literal(value);
		} else if (wh instanceof WhNotEqual) {
			return column + " <> " + literal(value);
		} else if (wh instanceof WhGt) {
			return column + " > " + literal(value);
		} else if (wh instanceof WhLt) {
			return column + " < " + literal(value);
		} else if (wh instanceof WhLike) {
			// For the value ab, like gives %ab%, likeLeft gives %ab and likeRight gives ab%, each
			// passed through literal as a string.
			return column + " like " + literal("%" + value + "%");
		} else if (wh instanceof WhLikeLeft) {
			return column + " like " + literal("%" + value);
		} else if (wh instanceof WhLikeRight) {
			return column + " like " + literal(value + "%");
		}
		// Any new BaseWh subclass must get a branch here, or rendering it throws.
		throw new IllegalArgumentException("Unknown condition " + wh.getClass());
	}

	/**
	 * The order clause, " order by ..." or empty.
	 */
	public String validateOrder(List<EntityField> fields, String alias) {
		List<String> orders = Lists.newArrayList();
		for (Orderby order : _orders) {
			// Anything other than an OrderDesc sorts ascending. For example,
			// orderAsc("a").orderDesc("b") gives " order by A asc, B desc".
			orders.add(column(fields, alias, order.getKey()) + (order instanceof OrderDesc ? " desc" : " asc"));
		}
		return orders.isEmpty() ? "" : " order by " + String.join(", ", orders);
	}

	/**
	 * The group clause, "group by ..." or empty, on the columns of the fields last given to validateWhere.
	 */
	public String validateGroupBy() {
		List<String> columns = Lists.newArrayList();
		for (String key : _groupBys) {
			// No alias is passed here, and the fields come from the last validateWhere call.
			columns.add(column(_fields, null, key));
		}
		return columns.isEmpty() ? "" : "group by " + String.join(", ", columns);
	}

	/**
	 * Returns the column of the first field whose attribute name or column name equals the key,
	 * formatted by getColumnName(alias). A key that matches no field throws
	 * IllegalArgumentException instead of producing SQL.
	 */
	private static String column(List<EntityField> fields, String alias, String key) {
		for (EntityField field : fields) {
			if (field.getAttribueName().equals(key) || field.getColumnName().equals(key)) {
				return field.getColumnName(alias);
			}
		}
		throw new IllegalArgumentException("Unknown field: " + key);
	}

	/**
	 * A value as SQL text: numbers and booleans as they are, the rest quoted.
	 */
	private static String literal(Object value) {
		// null becomes the bare word null. Numbers and booleans go through toString unquoted, so 5
		// gives 5 and true gives true. Every other type, strings included, goes through
		// SqlMapProvider.quoteString.
		if (value == null) {
			return "null";
		}
		if (value instanceof Number || value instanceof Boolean) {
			return value.toString();
		}
		return SqlMapProvider.quoteString(value);
	}
}
