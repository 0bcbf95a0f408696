/*
 * Forwards key and value to BaseWh; the type names the pattern side.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--likeLeft
 *
 */
public class WhLikeLeft extends BaseWh {

    public WhLikeLeft(String key, Object value) {
        super(key, value);
    }
}
