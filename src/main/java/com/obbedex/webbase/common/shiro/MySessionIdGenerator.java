/*
 * Session ids come from IdGen.uuid alone; the session argument is never read.
 */
package com.obbedex.webbase.common.shiro;

import com.obbedex.walnut.basicservice.common.utils.IdGen;

import java.io.Serializable;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.eis.SessionIdGenerator;

public class MySessionIdGenerator implements SessionIdGenerator{

	@Override
	public Serializable generateId(Session session) {
		return IdGen.uuid();
	}

}
