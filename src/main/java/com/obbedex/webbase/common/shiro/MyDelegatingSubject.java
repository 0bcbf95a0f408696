/*
 * Subject whose getSession starts a session lazily: only when none is held and create is true does
 * it ask the security manager to start one, then keeps the decorated result in the inherited
 * session field. Shorter constructors chain down to the full one, which always passes true for
 * session creation to the parent. A disabled-creation check still throws before any start.
 */
package com.obbedex.webbase.common.shiro;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.SessionContext;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.support.DelegatingSubject;
import org.apache.shiro.subject.support.DisabledSessionException;

public class MyDelegatingSubject extends DelegatingSubject {

	public MyDelegatingSubject(org.apache.shiro.mgt.SecurityManager securityManager) {
		this(null, false, null, null, securityManager);
	}

	public MyDelegatingSubject(PrincipalCollection principals, boolean authenticated, String host, Session session,
			org.apache.shiro.mgt.SecurityManager securityManager) {
		this(principals, authenticated, host, session, true, securityManager);
	}

	public MyDelegatingSubject(PrincipalCollection principals, boolean authenticated, String host, Session session,
			boolean sessionCreationEnabled, org.apache.shiro.mgt.SecurityManager securityManager) {
		super(principals, authenticated, host, session, true, securityManager);
	}

	@Override
	public Session getSession(boolean create) {
		// A local copy is tested so the field is read once for the null check.
		Session session = this.session;

		if (session == null && create) {

			if (!isSessionCreationEnabled()) {
				String msg = "Session creation has been disabled for the current subject.  This exception indicates "
						+ "that there is either a programming error (using a session when it should never be "
						+ "used) or that Shiro's configuration needs to be adjusted to allow Sessions to be created "
						+ "for the current Subject.  See the " + DisabledSessionException.class.getName()
						+ " JavaDoc for more.";
				throw new DisabledSessionException(msg);
			}

			SessionContext sessionContext = createSessionContext();
			// The security manager builds the session from the subject's context; decorating wraps
			// it before storing so later calls reuse it.
			session = this.securityManager.start(sessionContext);
			this.session = decorate(session);
		}
		// With no held session and create false, this returns null.
		return this.session;
	}

}
