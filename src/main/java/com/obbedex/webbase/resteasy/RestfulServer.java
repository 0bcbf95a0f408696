/*
 * Runs a RESTEasy JAX-RS server on Netty as a lifecycle service. Every Guice binding annotated
 * with NettyController is exposed as a resource. execStart calls Start, which builds the
 * deployment from the injector's bindings, configures MyNettyJaxrsServer with host, port, custom
 * channel handlers and an authorization filter, and starts it. A failed start and execStop both go
 * through stop. The filter rejects with 401 any request that lacks the configured header, unless
 * the target method carries NoPermession.
 */
package com.obbedex.webbase.resteasy;

import com.google.common.collect.Lists;
import com.google.inject.Binding;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.obbedex.webbase.common.annotation.NoPermession;
import com.obbedex.webbase.resteasy.exception.ApplicationExceptionHandler;
import com.my.mycommon.annotation.NettyController;
import com.my.mycommon.service.ILifeService;
import com.my.mycommon.service.LifeServiceSupport;

import io.netty.channel.ChannelHandler;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;

import org.jboss.resteasy.core.Headers;
import org.jboss.resteasy.core.ResourceMethodInvoker;
import org.jboss.resteasy.core.ServerResponse;
import org.jboss.resteasy.plugins.guice.GuiceResourceFactory;
import org.jboss.resteasy.plugins.server.embedded.SecurityDomain;
import org.jboss.resteasy.spi.ResteasyDeployment;
import org.jboss.resteasy.spi.ResteasyProviderFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestfulServer extends LifeServiceSupport implements ILifeService {

	private final Logger logger = LoggerFactory.getLogger(RestfulServer.class);

	/**
	 * One shared 401 response, returned by the filter for every rejected request.
	 */
	private static final ServerResponse ACCESS_DENIED = new ServerResponse("Access denied for this resource", 401, new Headers<Object>());
	// 服务器ip
	private final String  _serverIP;
	// 端口号
	private final int _port;
	// 名称
	private String _name = "restfulServer";

	private MyNettyJaxrsServer _netty;
	private ResteasyDeployment _deployment;
	private Injector _injector;
	/**
	 * Name of the request header the filter requires. Only its presence is checked, not its value.
	 */
	private final String _AUTHORIZATION_PROPERTY;

	 // 自定义处理器
	 List<ChannelHandler> _channelHandlers;

	/**
	 * The varargs handlers are copied into a list that is handed to the Netty server at start.
	 * When none are passed, the list is empty.
	 */
	public RestfulServer(String ip,int port,String authorization,Injector injector,ChannelHandler ... handle) {
		this._serverIP=ip;
		this._port=port;
		this._AUTHORIZATION_PROPERTY = authorization;
		this._injector=injector;
		_channelHandlers=Lists.newArrayList(handle);
	}

	public void Start() throws Exception {
		 // The empty bind path and null security domain are passed through unchanged to the server
		 // setup.
		 _deployment = start("", null);
		log("Listening on:" +_serverIP + ":" + _port);
		log("has stared");
	}

	 private void log(String msg) {

		 if (logger.isInfoEnabled()) {
			 logger.info("RestfulServer process [" + _name + "]:" + msg);
		 }

	 }

	private void start(ResteasyDeployment deployment) throws Exception {
		_netty = new MyNettyJaxrsServer();
		_netty.setDeployment(deployment);
		_netty.setPort(_port);
		_netty.setRootResourcePath("");
		_netty.setSecurityDomain(null);
		_netty.setCustomHandlers(_channelHandlers);
		_netty.start();
	}

	private ResteasyDeployment start(String bindPath, final SecurityDomain domain) throws Exception {
		final ResteasyDeployment deployment = new ResteasyDeployment();
		deployment.setSecurityEnabled(true);
		deployment.setProviderFactory(ResteasyProviderFactory.getInstance());
		deployment.setProviders(Lists.newArrayList(new Object[]{new ApplicationExceptionHandler()}));

		Map<Key<?>, Binding<?>> bindings = _injector.getBindings();
		// Only keys annotated with NettyController become resources, and each instance comes from
		// the injector's provider. The bound type is cast to Class, so a generic type here would
		// fail the cast.
		for (Key<?> key : bindings.keySet()) {
			Type annotationType = key.getAnnotationType();
			if (annotationType != null) {
				if (annotationType == NettyController.class) {
					Type type = key.getTypeLiteral().getType();
					deployment.getResourceFactories().add(
							new GuiceResourceFactory(_injector.getProvider((Class<?>) type), (Class<?>) type));
				}
			}
		}
		return start(bindPath, domain, deployment);
	}

	private ResteasyDeployment start(String bindPath, final SecurityDomain domain, ResteasyDeployment deployment) throws Exception {
		_netty = new MyNettyJaxrsServer();
		_netty.setDeployment(deployment);
		_netty.setHostname(_serverIP);
		_netty.setPort(_port);
		_netty.setRootResourcePath(bindPath);
		_netty.setSecurityDomain(domain);
		// Registered before start so it covers every request. It reads the matched resource method
		// from the request property RESTEasy sets, so it depends on running after resource
		// matching.
		deployment.getProviderFactory().getContainerRequestFilterRegistry().registerSingleton(
				new ContainerRequestFilter() {
					public void filter(ContainerRequestContext requestContext) throws IOException
					{
						ResourceMethodInvoker methodInvoker = (ResourceMethodInvoker) requestContext
								.getProperty("org.jboss.resteasy.core.ResourceMethodInvoker");
						Method method = methodInvoker.getMethod();

						if (method.isAnnotationPresent(NoPermession.class)) {
							return;
						}
						// A missing or empty header list aborts the request. Any present value
						// lets it through.
						List<String> authorization = requestContext.getHeaders().get(_AUTHORIZATION_PROPERTY);
						if (authorization == null || authorization.isEmpty()) {
							requestContext.abortWith(ACCESS_DENIED);
						}
					}
				});
		_netty.setCustomHandlers(_channelHandlers);
		_netty.start();

		// Start keeps this deployment in _deployment.
		return _netty.getDeployment();
	}

	/**
	 * Stop errors are printed, not thrown. _netty is cleared either way, so later calls do
	 * nothing.
	 */
	public void stop() {

	    if(_netty !=null) {

	        try {
	            _netty.stop();
            }catch (Exception e){
	            e.printStackTrace();
            }
        }
        _netty =null;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	protected void execStart() {

	    try {
            Start();
        } catch (Exception e) {
            // Shuts down anything already started before the failure is rethrown, wrapped with the
            // host and port.
            stop();
            throw new IllegalStateException("RestfulServer can't start on " + _serverIP + ":" + _port, e);
        }
	}

	@Override
	protected void execStop() {

	    try {
            stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

	}

}
