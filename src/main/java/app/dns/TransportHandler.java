/*
 * Declares a transport that turns a listener into a runnable task and is told when connections
 * open and close.
 */
package app.dns;

import Sa.a_2;
import Sa.f0_2;

public interface TransportHandler extends Transport {

    interface Listener2 {
        void onFailure(f0_2 connection);

        void onReady(boolean backfill);

        void onStart();

        void onStop();

        /**
         * Returns the task unchanged unless an implementation overrides it.
         */
        default a_2 wrap(a_2 task) {
            return task;
        }
    }

    Runnable createTask(Listener2 listener);

    void onConnected(f0_2 connection);

    void onDisconnected(f0_2 connection);
}
