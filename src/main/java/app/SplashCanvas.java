/*
 * Shows a full-screen splash screen. The constructor loads the logo and background images, builds
 * the main canvas and starts a timer, and each paint call advances a frame counter. The logo is
 * drawn for the first four paint calls. After that the timer is cancelled, the main canvas menu is
 * configured with the stored size, and the midlet switches to the main canvas. sizeChanged sets a
 * mode flag that makes paint draw a warning instead.
 */
package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas {

    /**
     * Counts paint calls; values 0 to 3 show the logo, so the switch to the main canvas happens on
     * the fifth call.
     */
    private int frameCount = 0;
    private Timer timer;
    /**
     * Static, so every instance shares this value; each constructor and sizeChanged overwrite it.
     */
    private static int width;
    private static int height;
    private static Image splashImg;
    public StartMidlet midlet;
    private MainCanvas mainScreen;
    private boolean unsupportedMode = false;
    public static Image backgroundImage;

    public SplashCanvas(StartMidlet midlet) {
        setFullScreenMode(true);
        this.midlet = midlet;
        new IconImages();
        width = getWidth();
        height = getHeight();
        try {
           // A failed load is only printed; if the logo fails, the background load is skipped and
           // both images may stay null.
           splashImg= Image.createImage("/logo.png");
           backgroundImage= Image.createImage("/background.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
       
        mainScreen = new MainCanvas(this);

        if (timer == null) {
            timer = new Timer();
            // The task first runs after 100 ms, then every 1000 ms.
            timer.schedule(new RepaintTask(this), 100L, 1000L);
        }
    }

    public final void paint(Graphics g) {

        if (!unsupportedMode) {
            g.setColor(0x00ffffff);  // white
            g.fillRect(0, 0, width, height);

            if (frameCount >= 0 && frameCount < 4) {
               g.drawImage(splashImg, width/2, height/2, Graphics.HCENTER | Graphics.VCENTER );
            } else {
                if (timer != null) {
                    timer.cancel();
                    // Clearing the field keeps later paint calls from cancelling the timer a
                    // second time.
                    timer = null;
                }
                mainScreen.menu.configure(AppConstants.appTitle, AppConstants.menuItems, IconImages.iconImages, width, height);

                midlet.switchDisplayable(mainScreen);
            }
            frameCount++;

        } else if (unsupportedMode) {
            g.setColor(0x00000000);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(0xffffff);
            g.setFont(MainCanvas.smallFont);
            g.drawString("Not supported in this mode", getWidth() / 2,
                    getHeight() / 2 - MainCanvas.smallFont.getHeight(),
                    Graphics.TOP | Graphics.HCENTER);
            g.drawString("Please turn to Normal mode", getWidth() / 2,
                    getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public final void sizeChanged(int w, int h) {
        // The mode counts as unsupported only when neither side is 128. For example, 128 by 160
        // passes, and the stored size is then forced to 128 by 128.
        if (getWidth() != 128 && getHeight() != 128) {
            unsupportedMode = true;
        } else {
            width = 128;
            height = 128;
            unsupportedMode = false;
        }
    }
}
