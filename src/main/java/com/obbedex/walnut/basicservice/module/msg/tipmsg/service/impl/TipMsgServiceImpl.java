package com.obbedex.walnut.basicservice.module.msg.tipmsg.service.impl;

import com.obbedex.walnut.basicservice.module.msg.tipmsg.service.ITipMsgService;

/**
 * Tip message service.
 */
public class TipMsgServiceImpl implements ITipMsgService {
}
