package com.obbedex.walnut.basicservice.module.msg.tipmsg.service;

/**
 * Tip message service.
 */
public interface ITipMsgService {
}
