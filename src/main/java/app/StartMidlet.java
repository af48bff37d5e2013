/*
 * MIDlet entry point. The first startApp call sets a static flag and hands a start configuration
 * table to VservManager; later calls, such as on resume, only run startMainApp, which requests
 * garbage collection. constructorMainApp obtains the Display and shows the splash canvas.
 * switchDisplayable uses that Display, so constructorMainApp must run before any screen switch.
 * destroyApp builds an end configuration, calls showAtEnd and prints any exception.
 */
package app;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class StartMidlet extends MIDlet {
    private Display display;
    private SplashCanvas splashScreen;
    static Hashtable configHashTable;
    static boolean isStartInstanceRunning;

    public void startMainApp() {
        try {
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        try {
            configHashTable = new Hashtable();
            configHashTable.put("showAt", "both");
            configHashTable.put("appId_end", "YOUR_VSERV_APP_ID");
            configHashTable.put("categoryId", "33");
            configHashTable.put("viewMandatory_end", "true");
            new VservManager(this, configHashTable).showAtEnd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void switchDisplayable(Displayable next) {
        display.setCurrent(next);
    }

    public void constructorMainApp() {
        display = Display.getDisplay(this);
        splashScreen = new SplashCanvas(this);
        switchDisplayable(splashScreen);
    }

    protected void startApp() {
        // The static flag keeps the start configuration from being shown again when the platform
        // calls startApp after a pause.
        if (isStartInstanceRunning) {
            startMainApp();
        } else {
            isStartInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("showAt", "both");
            configHashTable.put("appId_start", "YOUR_VSERV_APP_ID");
            configHashTable.put("categoryId", "33");
            configHashTable.put("viewMandatory_start", "true");
            new VservManager(this, configHashTable).showAtStart();
        }
    }
}
