// Stand-in for the outside framework's message dispatcher (com.my.mycommon), written from its callers.
package com.my.mycommon.msg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each message to the processor registered for its class (or a super class), else to the
 * main processor.
 */
public class GameMsgDispatcher<P extends IMsgProcessor> implements IMsgProcessor {

    private final P _mainProcessor;
    private final Map<Class<? extends IMsg>, IMsgProcessor> _processors = new ConcurrentHashMap<Class<? extends IMsg>, IMsgProcessor>();

    public GameMsgDispatcher(P mainProcessor) {
        _mainProcessor = mainProcessor;
    }

    public void registerMessageProcessor(Class<? extends IMsg> msgClass, IMsgProcessor processor) {
        _processors.put(msgClass, processor);
    }

    @Override
    public void start() {
        _mainProcessor.start();
        for (IMsgProcessor processor : _processors.values()) {
            processor.start();
        }
    }

    @Override
    public void put(IMsg msg) {
        for (Class<?> type = msg.getClass(); type != null; type = type.getSuperclass()) {
            IMsgProcessor processor = _processors.get(type);
            if (processor != null) {
                processor.put(msg);
                return;
            }
        }
        _mainProcessor.put(msg);
    }
}
