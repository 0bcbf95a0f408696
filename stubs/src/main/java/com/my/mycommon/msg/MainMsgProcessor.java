// Stand-in for the outside framework's main processor (com.my.mycommon), written from its callers.
package com.my.mycommon.msg;

/**
 * The one processor for messages that have no processor of their own.
 */
public class MainMsgProcessor extends QueueMsgProcessor {

    private static final MainMsgProcessor INSTANCE = new MainMsgProcessor();

    private MainMsgProcessor() {
        super("Game-MainMsgProcessor");
    }

    public static MainMsgProcessor theInstance() {
        return INSTANCE;
    }
}
