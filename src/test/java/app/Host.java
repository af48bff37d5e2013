package app;

import java.awt.Graphics2D;
import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;

// Boots app.StartMidlet once in the headless host, sends it the device's keys, and reads the strings a screen draws.
final class Host extends J2SEDisplayGraphics {
    static MainCanvas mainCanvas;
    private final StringBuffer shown = new StringBuffer();

    private Host(J2SEMutableImage image) {
        // Clipped to 128 × 128, the device size given at boot.
        super((Graphics2D) image.getImage().getGraphics().create(0, 0, 128, 128), image);
    }

    static void boot() throws InterruptedException {
        // Boots only once per JVM, so every test class shares this MIDlet and its record store.
        if (mainCanvas == null) {
            Headless.main(new String[] {"--resizableDevice", "128", "128", "--appclassloader", "system", "app.StartMidlet"});
            // Waits up to 20 seconds for the splash to give way to the main menu.
            for (int i = 0; i < 200 && !(current() instanceof MainCanvas); i++) {
                Thread.sleep(100);
            }
            mainCanvas = (MainCanvas) current();
        }
    }

    static Displayable current() {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
    }

    // Sends each key code to the current screen as the device does, and waits until the screen has taken it.
    static void press(int... keyCodes) throws InterruptedException {
        for (int i = 0; i < keyCodes.length; i++) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCodes[i]);
            settle();
        }
    }

    // Waits for the host's queue twice: for the events before, then for the screen changes they asked for.
    static void settle() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(done::countDown);
            done.await();
        }
    }

    // Moves the main menu's selection down to the entry.
    static void select(int entry) throws InterruptedException {
        // Seven presses reach any of the seven entries because the menu wraps; from 6, one press
        // reaches 0. An entry the menu lacks ends the loop after seven presses.
        for (int i = 0; i < 7 && mainCanvas.menu.selectedIndex != entry; i++) {
            press(-2);
        }
    }

    // Fires the soft button that holds the command on a Form.
    static void softKey(int keyCode) throws InterruptedException {
        for (Enumeration e = DeviceFactory.getDevice().getButtons().elements(); e.hasMoreElements();) {
            J2SEButton button = (J2SEButton) e.nextElement();
            // Presses and releases every button that has this key code.
            if (button.getKeyCode() == keyCode) {
                ((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).buttonPressed(button, '\0');
                ((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).buttonReleased(button, '\0');
            }
        }
        settle();
    }

    // The strings the current screen draws, one a line.
    static String screen() {
        // A fresh recorder on each call, so only the strings from this paint are returned.
        Host graphics = new Host(new J2SEMutableImage(128, 128));
        MIDletBridge.getMIDletAccess().getDisplayAccess().paint(graphics);
        return graphics.shown.toString();
    }

    /**
     * Records the text instead of drawing it. Position and anchor are dropped, so lines come in
     * drawing order.
     */
    public void drawString(String text, int x, int y, int anchor) {
        shown.append(text).append('\n');
    }
}
