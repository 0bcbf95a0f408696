// Stand-in for the outside framework's life-cycle service contract (com.my.mycommon), written from its callers.
package com.my.mycommon.service;

/**
 * A service that can be started and stopped by its owner.
 */
public interface ILifeService {

    void start();

    void stop();

    String getName();
}
