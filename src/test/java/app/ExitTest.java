/*
 * Checks that the Exit entry, index 6, ends the MIDlet, polling up to 50 times at 100 ms for the
 * current MIDlet to stop being StartMidlet.
 */
package app;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitEndsTheMidlet() throws InterruptedException {
        Host.boot();
        Host.select(6);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(-5);
        for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() instanceof StartMidlet; i++) {
            Thread.sleep(100);
        }
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof StartMidlet);
    }
}
