/*
 * Holds app type codes as plain int constants, not a Java enum.
 */
package com.obbedex.webbase.common.constant;

public class AppTypeEnum {
	public final static int yiyunExportTool = 22;
	public final static int IntegercurierApp = 10000;
}
