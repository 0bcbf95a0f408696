/*
 * Checked exception whose message comes from the given TaskExceptionEnum's getMsg().
 */
package com.obbedex.webbase.common.exception;

public class SysUserException extends Exception {

	private static final long serialVersionUID = 1L;

	public SysUserException(TaskExceptionEnum param) {
		super(param.getMsg());
	}


}
