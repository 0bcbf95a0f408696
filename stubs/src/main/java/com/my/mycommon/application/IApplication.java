// Stand-in for the outside framework's application contract (com.my.mycommon), written from its callers.
package com.my.mycommon.application;

import com.my.mycommon.service.ILifeService;

/**
 * The running application, which starts and stops the life-cycle services given to it.
 */
public interface IApplication {

    void addILifeServvice(ILifeService service);
}
