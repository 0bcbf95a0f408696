// Stand-in for the outside framework's IO service (com.my.mycommon), written from its callers.
package com.my.mycommon.async;

import com.my.mycommon.msg.IMsgProcessor;

/**
 * IO service over a message dispatcher.
 */
public class AsyncIoOperServImpl implements IIoOperServ {

    private final IMsgProcessor _dispatcher;

    public AsyncIoOperServImpl(IMsgProcessor dispatcher) {
        _dispatcher = dispatcher;
    }
}
