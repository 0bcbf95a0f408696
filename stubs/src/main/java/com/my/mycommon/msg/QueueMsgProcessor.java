// Stand-in for the outside framework's queue processor (com.my.mycommon), written from its callers.
package com.my.mycommon.msg;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs its messages one after another on its own named thread.
 */
public class QueueMsgProcessor implements IMsgProcessor {

    private static final Logger logger = LoggerFactory.getLogger(QueueMsgProcessor.class);

    private final BlockingQueue<IMsg> _queue = new LinkedBlockingQueue<IMsg>();
    private final String _name;
    private Thread _thread;

    public QueueMsgProcessor(String name) {
        _name = name;
    }

    @Override
    public synchronized void start() {
        if (_thread != null) {
            return;
        }
        _thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    IMsg msg;
                    try {
                        msg = _queue.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    try {
                        msg.run();
                    } catch (RuntimeException e) {
                        logger.error(_name + " failed to run " + msg, e);
                    }
                }
            }
        }, _name);
        _thread.setDaemon(true);
        _thread.start();
    }

    @Override
    public void put(IMsg msg) {
        _queue.add(msg);
    }
}
