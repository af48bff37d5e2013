/*
 * Shows the disease and treatment list that MainCanvas loads into the shared menu, with a
 * Select/Back bar drawn along the bottom. Select (key codes -6 or -5) puts one of three fixed
 * advice texts into the shared text view and switches to it. Back (-7) reloads the main menu
 * items, restores the main selection from MainCanvas.lastSelection and switches back. Every key is
 * also passed on to the menu, and then the canvas repaints. The size is taken in the constructor
 * and replaced by sizeChanged, which also sets an unsupported mode that paints a warning instead
 * of the menu.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class DetailCanvas extends Canvas {

    private int height;
    private MainCanvas mainCanvas;

    /**
     * Set by sizeChanged; while true, paint draws only the two-line warning on black.
     */
    private boolean unsupportedMode = false;
    /**
     * Starts from getWidth at construction and becomes 128 when sizeChanged accepts a size; width
     * and height place the bottom labels and are passed to the menu on Back.
     */
    private int width;
    /**
     * Set true each time this canvas shows one of its three texts; MainCanvas sets it false before
     * opening its other screens, but not when it opens this one.
     */
    public static boolean infoShown = false;
    /**
     * Copy of the menu index taken on Select; being static, it keeps its value after this canvas
     * is left.
     */
    public static int selectedIndex = 0;

    public DetailCanvas(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();

    }

    public final void paint(Graphics g) {

        if (!unsupportedMode) {
            g.setColor(0x00000000);
            g.fillRect(0, 0, width, height);

            mainCanvas.menu.paintMenu(g);

            // Both labels are fixed and non-empty, so the length checks below always pass; Select
            // sits left for keys -6/-5 and Back sits right for -7.
            String rightLabel = "Back", leftLabel = "Select";
           
            g.setColor(0x00ffffff); // white
            if (leftLabel.length() > 0 || rightLabel.length() > 0) {
                g.setColor(0x00669900); // dark green
                g.setFont(MainCanvas.boldFont);
                // The bar is one bold line plus 2 pixels high, placed from MainCanvas's static
                // screen height. For example, a 14-pixel font on a 128-pixel screen fills rows 112
                // to 127, and the next fill draws a 2-pixel strip over rows 112 and 113.
                g.fillRect(0, MainCanvas.screenHeight - MainCanvas.boldFont.getHeight() - 2, MainCanvas.screenWidth, MainCanvas.boldFont.getHeight() + 2);
                g.setColor(0x00cc0033);
                g.fillRect(0, MainCanvas.screenHeight - MainCanvas.boldFont.getHeight() - 2, MainCanvas.screenWidth, 2);
                g.setColor(0x00ffffff); // white
            }

            if (leftLabel.length() > 0) {
                // Labels are anchored to this canvas's own height, so they sit in the bottom
                // corners inside the bar.
                g.drawString(leftLabel, 0, this.height,
                        Graphics.LEFT | Graphics.BOTTOM);
            }

            if (rightLabel.length() > 0) {
                g.drawString(rightLabel, this.width, this.height,
                        Graphics.RIGHT | Graphics.BOTTOM);
            }
          

            g.setFont(MainCanvas.smallFont);
        } else if (unsupportedMode) {
            g.setColor(0x00000000);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(0xffffff); // white
            g.setFont(MainCanvas.smallFont);
            g.drawString("Not supported in this mode", getWidth() / 2,
                    getHeight() / 2 - MainCanvas.smallFont.getHeight(),
                    Graphics.TOP | Graphics.HCENTER);
            g.drawString("Please turn to Normal mode", getWidth() / 2,
                    getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public final void sizeChanged(int w, int h) {
        // Reads getWidth and getHeight rather than w and h. The mode is unsupported only when
        // neither side is 128: 176x208 sets it, while 128x160 clears it and records both width and
        // height as 128.
        if (getWidth() != 128 && getHeight() != 128) {
            unsupportedMode = true;
        } else {
            width = 128;
            height = 128;
            unsupportedMode = false;
        }
    }

    public final void keyPressed(final int keyCode) {
        switch (keyCode) {
            case -6:
            case -5:
                // Only indices 0, 1 and 2 open a text, and each takes its title from levelLabels
                // at the same index; any other index reaches the break with no effect.
                selectedIndex = mainCanvas.menu.selectedIndex;
                  if(selectedIndex ==0){
                 
                 infoShown = true;
            mainCanvas.textView.showText(AppConstants.levelLabels[mainCanvas.menu.selectedIndex], " \n This information should be used as a guideline, for more you should consult your physician. \n  \n The best way to add weight is to increase your intake of complex carbohydrates, particularly whole grain ones. Foods like whole wheat bread, muffins, pasta, rice, crackers, and bagels are good to include. \n  \n In order to gain weight, you will have to eat more calories. You will need to include regular exercise and prevent gaining too much weight as fat. Make good nutrition your priority, and weight gain the second. \n  \n It is best to gain weight slowly and steadily. This will help to ensure that your weight gain is in the form of lean body mass and not excessive fat. Don't try to gain more than 0.5 pound a week. \n  \n Some more tips: \n Drink 6-8 glasses of distilled water a day. \n Eat frequent but small meals. \n Eat lots of raw fruits and green leafy vegetables. \n Do not drink coffee, alcohol, soda. \n Increase intake of dairy products. \n Do not smoke and avoid second hand smoke.  \n ");
            mainCanvas.splash.midlet.switchDisplayable(mainCanvas.textView);
                  }else  if(selectedIndex ==1){
                     infoShown = true;
            mainCanvas.textView.showText(AppConstants.levelLabels[mainCanvas.menu.selectedIndex], " \n This information should be used as a guideline, for more you should consult your physician. \n  \n Your body weight is controlled by the number of calories you eat and the number of calories you use each day. So, if you consume fewer calories than you burn, you will lose weight. You can do this by becoming more physically active or by eating less. \n  \n Here are some very simple changes that you can start from today that will improve your chances of weight loss success: \n Eliminate Red Meat \n Do physical activities or exercise daily. \n Cut out fried foods. \n Start with a soup or a salad. \n Stop Cola consumption. \n Drink more water.  \n  ");
            mainCanvas.splash.midlet.switchDisplayable(mainCanvas.textView);
                 }else  if(selectedIndex ==2){
                     infoShown = true;
            mainCanvas.textView.showText(AppConstants.levelLabels[mainCanvas.menu.selectedIndex], " \n The method of treatment depends on your level of obesity, overall health condition, and motivation to lose weight. This information should be used as a guideline, for more you should consult your physician. \n  \n Treatment includes a combination of diet, exercise, behavior modification. If you are overweight, losing as little as 7-10 percent of your body weight may improve many of the problems linked to being overweight, such as high blood pressure and diabetes.  \n  \n Slow and steady weight loss of no more than 1-2 pounds (0.5 -1 kg) per week is the safest way to lose weight. Too rapid weight loss can cause you to lose muscle rather than fat. It also increases your chances of developing other problems, such as gallstones and nutrient deficiencies. \n  \n Making long-term changes in your eating and physical activity habits is the only way to lose weight and keep it off, so must improve your eating habits. Reduce your fat-intake. You should also eat lots of fruits and vegetables. \n  \n Making physical activity a part of your daily life is an important way to help in control of your weight. Try to do at least 30 minutes to 1 hour of physical activity daily. This may help you more to reduce your weight or obesity.   \n ");
            mainCanvas.splash.midlet.switchDisplayable(mainCanvas.textView);
                 }
                break;
       
            case -7:
                // The menu object is shared with MainCanvas, so Back must reload the main title,
                // items and icons before switching, or the main screen would still list the
                // disease labels.
                mainCanvas.menu.configure(AppConstants.appTitle, AppConstants.menuItems, IconImages.iconImages, this.width, this.height);
                mainCanvas.menu.selectedIndex = MainCanvas.lastSelection;
            mainCanvas.splash.midlet.switchDisplayable(mainCanvas);
                break;
        }
        // Runs for every key, including after a Select or Back action above.
        mainCanvas.menu.moveSelection(keyCode);
        repaint();
    }
}
