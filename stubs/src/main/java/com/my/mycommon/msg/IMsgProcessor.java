// Stand-in for the outside framework's message processor contract (com.my.mycommon), written from its callers.
package com.my.mycommon.msg;

/**
 * Runs the messages put on it, once started.
 */
public interface IMsgProcessor {

    void start();

    void put(IMsg msg);
}
