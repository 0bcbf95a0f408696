/*
 * Maps any exception from a JAX-RS resource that no more specific mapper handles to an HTTP 200
 * JSON ObjMsgResponse, so clients must read a failure from the body's code and message, not from
 * the status.
 */
package com.obbedex.webbase.resteasy.exception;

import com.obbedex.walnut.basicservice.common.constants.CoreLoggers;
import com.obbedex.walnut.basicservice.common.response.ObjMsgResponse;

import javax.ws.rs.NotAllowedException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.apache.shiro.authz.AuthorizationException;
import org.jboss.resteasy.spi.DefaultOptionsMethodException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
public class ApplicationExceptionHandler implements ExceptionMapper<Exception> {

    protected static final Logger logger = LoggerFactory.getLogger(ApplicationExceptionHandler.class);

    @Override
    public Response toResponse(Exception exception) {
        ObjMsgResponse response = new ObjMsgResponse();
        // OPTIONS and wrong-method exceptions return a default response before the logging below,
        // so they never reach the error log.
        if(exception instanceof DefaultOptionsMethodException) {
            return Response.status(Response.Status.OK).entity(response).type(MediaType.APPLICATION_JSON).build();
        }else if(exception instanceof NotAllowedException) {
            return Response.status(Response.Status.OK).entity(response).type(MediaType.APPLICATION_JSON).build();
        }
        // Authorization failures get code -30001 with a permission message and everything else
        // gets -10000 with a generic server-error message; both cases are logged with the stack
        // trace.
        if (exception instanceof AuthorizationException) { // 授权异常
            response.setCode(-30001l);
            response.setMsg("权限不足，请联系管理员");
        } else {
            response.setCode(-10000l);
            response.setMsg("服务器异常!");
        }
        CoreLoggers.app_Error.error(exception.getMessage(), exception);
        return Response.status(Response.Status.OK).entity(response).type(MediaType.APPLICATION_JSON).build();
    }

}
