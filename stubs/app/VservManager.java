// Stand-in for the Vserv ad SDK's VservManager, which cannot be had: it shows no advert.
// showAtStart hands control to the MIDlet, showAtEnd ends it.
package app;

import java.util.Hashtable;

public class VservManager {
    private StartMidlet midlet;

    public VservManager(StartMidlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        midlet.constructorMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
