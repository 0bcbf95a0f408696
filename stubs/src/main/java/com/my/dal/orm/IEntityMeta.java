// Stand-in for the outside framework's ORM entity metadata (com.my.dal), written from its callers.
package com.my.dal.orm;

import java.util.List;

/**
 * The mapped fields of one entity class, read from its @Table and @Column annotations.
 */
public interface IEntityMeta<T> {

    /** Every mapped field, the id included. */
    List<EntityField> getQuery();

    /** The fields an update writes: all but the id. */
    List<EntityField> getUpdate();

    /** The fields an insert writes, the id included, in the order of getInsertSqlColumns. */
    List<EntityField> getInsert();

    EntityField getIdField();

    /** The insert's column names, comma separated. */
    String getInsertSqlColumns();
}
