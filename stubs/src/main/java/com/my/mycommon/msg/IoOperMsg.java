// Stand-in for the outside framework's IO message (com.my.mycommon), written from its callers.
package com.my.mycommon.msg;

/**
 * A message doing IO work; dispatched to the processor registered for it.
 */
public abstract class IoOperMsg implements IMsg {

    @Override
    public void run() {
        execute();
    }
}
