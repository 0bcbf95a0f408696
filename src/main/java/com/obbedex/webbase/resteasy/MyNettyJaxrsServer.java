package com.obbedex.webbase.resteasy;

import io.netty.channel.ChannelHandler;

import java.util.List;

import org.jboss.resteasy.plugins.server.netty.NettyJaxrsServer;

/**
 * Netty JAX-RS server that takes the application's own channel handlers.
 */
public class MyNettyJaxrsServer extends NettyJaxrsServer {

	/**
	 * Call this before start(); NettyJaxrsServer uses these handlers when it builds the channel
	 * pipeline.
	 */
	public void setCustomHandlers(List<ChannelHandler> handlers) {
		setChannelHandlers(handlers);
	}
}
