// Stand-in for the outside framework's entity contract (com.my.mycommon), written from its callers.
package com.my.mycommon.orm;

/**
 * A database row with a numeric id.
 */
public interface IEntity {

    Long getId();

    void setId(Long id);
}
