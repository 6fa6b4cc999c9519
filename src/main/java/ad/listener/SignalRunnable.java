/*
 * Wraps a callback as a Runnable; each run passes true to it.
 */
package ad.listener;

import app.home.menu.config.Callback2;

public final class SignalRunnable implements Runnable {
    public final Callback2 target;
    @Override
    public void run() {
        target.accept(true);
    }

    public SignalRunnable(Callback2 target) {
        this.target = target;
    }
}
