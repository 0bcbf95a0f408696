package com.obbedex.data.factory;

import com.obbedex.data.center.zeroc.order.centerCore.EOrderInfo4Center;
import com.obbedex.data.center.zeroc.user.centerCore.TelUserInfo4Center;
import com.zeroc.Ice.Value;
import com.zeroc.Ice.ValueFactory;

/**
 * Value factories of the central RPC's classes.
 */
public class ZerocValueFactory {

    /**
     * Makes the telephone user and order values that the center sends.
     */
    public static class MyValueFactory implements ValueFactory {

        @Override
        public Value create(String typeId) {
            // Type ids are compared exactly against the ids the generated classes report.
            if (TelUserInfo4Center.ice_staticId().equals(typeId)) {
                return new TelUserInfo4Center();
            }
            if (EOrderInfo4Center.ice_staticId().equals(typeId)) {
                return new EOrderInfo4Center();
            }
            // Null tells Ice this factory does not make that type id.
            return null;
        }
    }
}
