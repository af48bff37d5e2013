/*
 * Builds the app's screens and shared state, and acts as the main menu. The constructor stores the
 * screen size and two fonts in static fields before creating the other screens; those screens get
 * this canvas and reach the shared menu, text view and MIDlet through it. A select key opens the
 * screen for the highlighted item, and reconfigures the single shared menu when the target needs a
 * different list. Every key is then passed to the menu and the canvas repaints. loadHistory copies
 * stored records into parallel arrays and turns their dates into the history menu.
 */
package app;

import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends Canvas {

    /**
     * A single text canvas is reused for every long text; showText replaces its content before
     * each switch.
     */
    public TextPageCanvas textView;
    private HistoryScreen historyView;
    public DetailCanvas detailCanvas;
    private boolean unsupportedMode = false;
    /**
     * Static so that other canvases can read them, as DetailCanvas does for its bottom bar; set in
     * the constructor and forced to 128 by sizeChanged.
     */
    public static int screenWidth;
    public static int screenHeight;
    public SplashCanvas splash;
    public ReminderStore historyStore;
    /**
     * Main menu index at the last select; DetailCanvas puts it back into the menu on Back.
     */
    public static int lastSelection = 0;
    /**
     * One menu is shared by the main, history and detail screens, so each caller runs configure
     * before showing it.
     */
    public MenuList menu;
    public BmiScreen bmiScreen;
    public static Font smallFont;
    public static Font boldFont;

    public MainCanvas(SplashCanvas splash) {
        setFullScreenMode(true);
        this.splash = splash;

        // Sizes and fonts are set before the screens below are created, because DetailCanvas
        // paints with these statics.
        screenWidth = getWidth();
        screenHeight = getHeight();
        smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

        menu = new MenuList();
      
        textView = new TextPageCanvas(this);
        
        historyStore = new ReminderStore(this);
   
        bmiScreen = new BmiScreen(this);
       
        new BlankCanvas(this);

        historyView = new HistoryScreen(this);
       

        detailCanvas = new DetailCanvas(this);
       
    }

    public final void paint(Graphics g) {

        if (!unsupportedMode) {

            // White background, unlike the black one on the detail screen.
            g.setColor(0x00ffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            g.setFont(MainCanvas.smallFont);

            menu.paintMenu(g);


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
        // Same rule as in DetailCanvas: unsupported only when neither side is 128; otherwise both
        // static sizes become 128.
        if (getWidth() != 128 && getHeight() != 128) {
            unsupportedMode = true;
        } else {
            screenWidth = 128;
            screenHeight = 128;
            unsupportedMode = false;
        }
    }

    /**
     * Set true at the start of loadHistory and false only once records have been copied.
     */
    public boolean historyEmpty = false;
    /**
     * Parallel arrays: index i of each one describes the same stored record, in the order
     * ReminderStore holds them.
     */
    public String historyLabels[];
    public String historyNotes[];
    public String historyDates[];
    public int historyIds[];

    public final void loadHistory() {
        historyEmpty = true;
        // Refreshes ReminderStore's static arrays before they are read below.
        historyStore.loadRecords();

        // The test checks titles, but the arrays are sized from recordTimes, and the loop reads
        // titles, results and recordIds at each index of recordTimes, so all of them must be at
        // least that long.
        if (ReminderStore.titles.length > 0) {
            Date[] recdatesLocal;
            recdatesLocal = new Date[ReminderStore.recordTimes.length];
            historyLabels = new String[ReminderStore.recordTimes.length];
            historyNotes = new String[ReminderStore.recordTimes.length];
            historyDates = new String[ReminderStore.recordTimes.length];
            historyIds = new int[ReminderStore.recordTimes.length];

            for (int i = 0; i < recdatesLocal.length; ++i) {
                recdatesLocal[i] = new Date(ReminderStore.recordTimes[i]);

                // Date.toString gives the default date text, and that text becomes the menu entry.
                historyDates[i] = recdatesLocal[i].toString();
                historyLabels[i] = ReminderStore.titles[i];
                historyNotes[i] = ReminderStore.results[i];
                historyIds[i] = ReminderStore.recordIds[i];
            }

            historyEmpty = false;
            // Only a non-empty history reconfigures the shared menu; with no records the menu
            // keeps its previous items.
            menu.configure("History", historyDates, null, screenWidth, screenHeight);
            System.gc();
        } else {
            historyEmpty = true;
        }
    }

    public final void keyPressed(final int keyCode) {
        switch (keyCode) {
            case -6:
            case -5:
            // The character '5' selects, just like key codes -6 and -5.
            case '5':
                lastSelection = menu.selectedIndex;
                
            
                if (lastSelection == 0) {
                    DetailCanvas.infoShown = false;
                    textView.showText(AppConstants.menuItems[0], " \n Body Mass Index is an index of a person's weight in relation to height, not body composition. This test should be used as a guideline. \n  \n BMI values apply to both men and women, regardless of their age or muscle mass. These values do not apply to athletes and body builders, pregnant women, elderly persons or persons under 18. Use this information to assess your need to change your weight. \n  \n People who are overweight or obese have a greater chance of developing high blood pressure, high blood cholesterol, diabetes, heart disease, stroke and certain cancers. \n \n In keeping with the World Health Organisation (W.H.O.) recommendations, only height and weight measurements are needed to calculate BMI. Gender input is not a requirement for BMI calculation. \n  \n BMI Status: \n Below 18.5  Underweight \n 18.5 to 24.9  Normal \n 25 to 29.9  Overweight \n 30 & Above  Obese  \n ");
                    splash.midlet.switchDisplayable(textView);
                } else if (lastSelection == 1) {
                    DetailCanvas.infoShown = false;
                    bmiScreen.startBlink();
                    splash.midlet.switchDisplayable(bmiScreen);
                } else if (lastSelection == 2) {
                    DetailCanvas.infoShown = false;
                    loadHistory();
                    splash.midlet.switchDisplayable(historyView);
                } else if (lastSelection == 3) {
                    // The detail screen draws the shared menu, so the menu is filled with the
                    // disease labels first; infoShown is left unchanged here.
                    menu.configure("Deases & Treatment", AppConstants.levelLabels, null, screenWidth, screenHeight);
                    splash.midlet.switchDisplayable(detailCanvas);
                } else if (lastSelection == 4) {
                    DetailCanvas.infoShown = false;
                    textView.showText(AppConstants.appTitle, AppConstants.licenceText);
                    splash.midlet.switchDisplayable(textView);
                } else if (lastSelection == 5) {
                    DetailCanvas.infoShown = false;
                    textView.showText(AppConstants.appTitle, " \n This application provides BMI Value on the basis of given Height and Weight. It also provide facilty to save BMI result for future reference. \n \n BMI Chart: This option provides an at-a-glance view of BMI value on the basis of weight and height values in small increments. \n \n History: Saved record will be listed in this option. \n \n Deases & Treatment: This option provides some information regarding BMI related Deases and their Treatment. \n \n");
                    splash.midlet.switchDisplayable(textView);
                } else if (lastSelection == 6) {
                    // Index 6 ends the MIDlet with an unconditional destroy.
                    splash.midlet.destroyApp(true);
                }
               
                break;

        }
        // Every key reaches the menu, including after a selection action.
        menu.moveSelection(keyCode);
        repaint();
    }
}
