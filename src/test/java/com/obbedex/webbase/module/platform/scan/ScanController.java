/*
 * A JAX-RS controller under /scan whose list method carries RequiresPermissions and
 * DefinePermission for the start-up permission scan.
 */
package com.obbedex.webbase.module.platform.scan;

import com.my.mycommon.annotation.NettyController;
import com.obbedex.webbase.common.annotation.DefinePermission;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

import org.apache.shiro.authz.annotation.RequiresPermissions;

/**
 * A controller whose permissions the start registers.
 */
@NettyController
@Path("/scan")
public class ScanController {

    @GET
    @Path("list")
    @RequiresPermissions({"scan:list", "scan:read"})
    @DefinePermission(name = "List")
    public String list() {
        return "list";
    }

    /**
     * open has no permission annotations, so the scan has nothing to register for it.
     */
    @GET
    @Path("open")
    public String open() {
        return "open";
    }
}
