// Stand-in for the outside framework's stage action registry (com.my.mycommon), written from its callers.
package com.my.mycommon.service;

/**
 * Collects the actions that run at one stage of the application's start.
 */
public interface IStageActionRegistry {

    void addAction(Runnable action);
}
