package com.obbedex.webbase.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.obbedex.webbase.common.log.LogCommonReasons;

/**
 * Builds operation log text from a reason's template.
 */
public class LogUtils {

	private static final Pattern SLOT = Pattern.compile("\\{(\\d+)\\}");

	/**
	 * The reason's text with each {n} slot replaced, in one pass, by the n-th parameter as given;
	 * slots without a parameter stay as they are.
	 */
	public static String buildLogObj(LogCommonReasons.ILogReason logReason, Object... params) {
		Matcher slot = SLOT.matcher(logReason.getReasonText());
		StringBuffer text = new StringBuffer();
		while (slot.find()) {
			// A slot number beyond int range makes parseInt throw.
			int i = Integer.parseInt(slot.group(1));
			// Example: "{0} moved {1}" with ("a", null) gives "a moved null". With only ("a"), the
			// {1} stays. A null params array leaves every slot as it is.
			String value = params != null && i < params.length ? String.valueOf(params[i]) : slot.group();
			// quoteReplacement keeps $ and \ in a value literal, so they are not read as group
			// references.
			slot.appendReplacement(text, Matcher.quoteReplacement(value));
		}
		return slot.appendTail(text).toString();
	}
}
