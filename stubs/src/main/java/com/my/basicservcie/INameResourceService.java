// Stand-in for the outside framework's named resource service (com.my.basicservcie), written from its callers.
package com.my.basicservcie;

/**
 * Gives the resource (a cache client, an SMS gateway...) configured under a name.
 */
public interface INameResourceService<T> {

    T get(String name);
}
