package com.obbedex.webbase.common.utils;

import com.obbedex.webbase.common.log.LogCommonReasons;

/**
 * Builds operation log text from a reason's template.
 */
public class LogUtils {

	/**
	 * The reason's text with each {n} slot replaced by the n-th parameter; slots without a
	 * parameter stay as they are.
	 */
	public static String buildLogObj(LogCommonReasons.ILogReason logReason, Object... params) {
		String text = logReason.getReasonText();
		for (int i = 0; params != null && i < params.length; i++) {
			text = text.replace("{" + i + "}", String.valueOf(params[i]));
		}
		return text;
	}
}
