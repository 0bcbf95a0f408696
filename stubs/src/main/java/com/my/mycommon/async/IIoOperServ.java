// Stand-in for the outside framework's IO service contract (com.my.mycommon), written from its callers.
package com.my.mycommon.async;

/**
 * The service that runs IO operations away from the caller's thread.
 */
public interface IIoOperServ {
}
