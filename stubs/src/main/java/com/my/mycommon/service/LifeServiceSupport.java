// Stand-in for the outside framework's life-cycle base class (com.my.mycommon), written from its callers.
package com.my.mycommon.service;

/**
 * Base of life-cycle services: start and stop run the subclass's execStart and execStop once each.
 */
public abstract class LifeServiceSupport implements ILifeService {

    private volatile boolean _started;

    @Override
    public synchronized void start() {
        if (!_started) {
            execStart();
            _started = true;
        }
    }

    @Override
    public synchronized void stop() {
        if (_started) {
            execStop();
            _started = false;
        }
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    protected void execStart() {
    }

    protected void execStop() {
    }
}
