package com.obbedex.webbase.module.org.corp.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;

/**
 * A corporation as sent to clients.
 */
public class CorpInfoView extends BaseVO {
}
