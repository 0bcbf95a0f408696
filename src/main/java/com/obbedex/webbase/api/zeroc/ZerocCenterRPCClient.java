/*
 * Lazily opens one Ice communicator per client and resolves the central RPC proxy from the address
 * held under center.icegrid in the injected global configuration. getCoreOrderPrx is the single
 * entry point: it creates the communicator, registers value factories, builds a proxy with a
 * timeout and checks its type with checkedCast, caching the result in a volatile field. A failure
 * is printed and leaves the cached proxy null, so the next call tries again.
 */
package com.obbedex.webbase.api.zeroc;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.obbedex.data.center.zeroc.core.centerCore.ZerocCenterRPCPrx;
import com.obbedex.data.center.zeroc.order.centerCore.EOrderInfo4Center;
import com.obbedex.data.center.zeroc.user.centerCore.TelUserInfo4Center;
import com.obbedex.data.factory.ZerocValueFactory;
import com.zeroc.Ice.Communicator;
import com.zeroc.Ice.ObjectPrx;
import com.zeroc.Ice.Util;
import com.zeroc.Ice.ValueFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ZerocCenterRPCClient {

    protected static final Logger logger = LoggerFactory.getLogger(ZerocCenterRPCClient.class);


    /**
     * Guice fills this field after construction, so it is still null inside the constructor.
     */
    @Inject
    @Named("APP.GLOBAL.CONF")
    ImmutableMap<String, String> _conf;

    private volatile ZerocCenterRPCPrx _serviceprx = null;
    private Communicator ic;
    public ZerocCenterRPCClient() {
       ic = null;
    }

    /**
     * The communicator is released only here, when the collector finalizes this object.
     */
    @Override
    protected void finalize() throws Throwable {
        if (ic != null) {
            ic.destroy();
        }

        super.finalize();
    }

    public ZerocCenterRPCPrx getCoreOrderPrx() {
        if (_serviceprx == null) {
            synchronized (ZerocCenterRPCClient.class) {
                try {
                    // The communicator survives a failed attempt and is reused by later retries.
                    if (ic == null) {
                        synchronized (Communicator.class) {
                            ic = Util.initialize();
                        }
                    }
                    if (_serviceprx == null) {
                        synchronized (ZerocCenterRPCPrx.class) {
                            //注册值转换器
                            ValueFactory factory = new ZerocValueFactory.MyValueFactory();
                            // Registered before any call, so TelUserInfo4Center and EOrderInfo4Center
                            // values received from the server are built by this factory; only on
                            // the first attempt, since registering again throws.
                            if (ic.getValueFactoryManager().find(TelUserInfo4Center.ice_staticId()) == null) {
                                ic.getValueFactoryManager().add(factory, TelUserInfo4Center.ice_staticId());
                                ic.getValueFactoryManager().add(factory, EOrderInfo4Center.ice_staticId());
                            }
                            String icegrid = _conf.get("center.icegrid");
                            logger.info("icegrid:{}", icegrid);

                            ObjectPrx objPrx = ic.stringToProxy(icegrid);
                            // 60 * 10 = 600, and Ice reads this timeout in milliseconds.
                            objPrx = objPrx.ice_timeout(60 * 10);
                            // checkedCast asks the server whether the object has this type and
                            // returns null if it does not; a null result keeps the retry path
                            // open.
                            _serviceprx = ZerocCenterRPCPrx.checkedCast(objPrx);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return _serviceprx;
    }
}
