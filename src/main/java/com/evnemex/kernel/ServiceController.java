/*
 * Contract for a service that can be started and stopped and reports through its listener once
 * finished.
 */
package com.evnemex.kernel;

public interface ServiceController {
    void setListener(Listener listener);

    void start();
    void stop();

    interface Listener{
        void onFinished();
    }
}
