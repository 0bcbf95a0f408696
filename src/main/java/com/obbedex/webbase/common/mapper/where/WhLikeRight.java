/*
 * Only forwards key and value to BaseWh; the type distinguishes the match.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--likeRight
 *
 */
public class WhLikeRight extends BaseWh {

    public WhLikeRight(String key, Object value) {
        super(key, value);
    }
}
