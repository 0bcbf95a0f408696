// Stand-in for the outside framework's message contract (com.my.mycommon), written from its callers.
package com.my.mycommon.msg;

/**
 * A message: work that a processor runs.
 */
public interface IMsg extends Runnable {

    void execute();
}
