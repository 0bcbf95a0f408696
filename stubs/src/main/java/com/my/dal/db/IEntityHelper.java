// Stand-in for the outside framework's entity helper (com.my.dal), written from its callers.
package com.my.dal.db;

import com.my.mycommon.orm.IEntity;

import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Reads an entity's values for SQL building.
 */
public interface IEntityHelper {

    /** The entity's values keyed by attribute name; null values are present too. */
    SqlParameterSource toSource(IEntity entity);
}
