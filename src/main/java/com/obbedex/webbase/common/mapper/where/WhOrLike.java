/*
 * Passes key and value to BaseWh; its type marks an OR-joined like.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--or like
 *
 */
public class WhOrLike extends BaseWh {

    public WhOrLike(String key, Object value) {
        super(key, value);
    }

}
