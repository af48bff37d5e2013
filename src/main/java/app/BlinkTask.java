/*
 * Timer task whose every run calls advanceBlink on the screen given at construction.
 */
package app;

import java.util.TimerTask;

final class BlinkTask extends TimerTask {
    private BmiScreen owner;

    public BlinkTask(BmiScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.advanceBlink();
    }
}
