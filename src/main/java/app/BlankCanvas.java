/*
 * Shows an empty full-screen canvas that paints nothing and switches back to the main canvas when
 * key code -7 arrives; every other key is ignored.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class BlankCanvas extends Canvas {

    private MainCanvas mainCanvas;

    public BlankCanvas(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
    }

    public final void paint(Graphics g) {
        
    }

    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            case -7:
                mainCanvas.splash.midlet.switchDisplayable(mainCanvas);
                break;
        }
    }
}
