package com.obbedex.webbase.module.wechat.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;

/**
 * A WeChat official account as sent to clients.
 */
public class WeixinAccountView extends BaseVO {
}
