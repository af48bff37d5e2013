/*
 * Full-screen page that shows a titled block of text. showText wraps the text with TextWrapper to
 * the canvas width minus ten and works out how many lines fit on a page and how far the text can
 * scroll. paint relies on those values, so showText must run before the canvas is painted. Up and
 * down keys move topLine one line at a time, and paint draws linesPerPage lines from there beside
 * a proportional scroll bar. The right soft key hands control back to the level menu or the main
 * menu.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextPageCanvas extends Canvas
{
    private MainCanvas owner;
    private String screenTitle = "";
    private String bodyText = "";
    private static Font textFont;
    private TextWrapper paginator;
    private Vector lines;
    private int lineCount;
    private int topLine;
    private int linesPerPage;
    private int textX = 3;
    private int textY = 0;
    private int maxScroll;
    private int selectedLine;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Set by sizeChanged; when true, paint shows only a message asking for normal mode instead of
     * the text.
     */
    private boolean unsupportedMode = false;
    private Font titleFont  = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);

    public TextPageCanvas(MainCanvas owner)
    {
        this.owner = owner;
        paginator = new TextWrapper();
        this.setFullScreenMode(true);
        canvasWidth = this.getWidth();
        canvasHeight = this.getHeight();
        textFont = MainCanvas.smallFont;
        textY = AppConstants.boldFont.getHeight()+10; 
    }

    public final void showText(String title, String text)
    {
        screenTitle= title;
        bodyText = text;
        System.gc();
        paginator.layout(bodyText, this.getWidth()-10, textFont);
        lines = paginator.getLines();
        System.gc();
        lineCount = lines.size();
        textY = AppConstants.boldFont.getHeight()+10;
        // Leaves 45 pixels for the title and footer bars; a 128-pixel-high canvas with a 12-pixel
        // font gives (128-45)/14 = 5 lines per page, and 12 wrapped lines then give maxScroll 7.
        linesPerPage = (this.getHeight() -45) / (textFont.getHeight()+2);
        // Starts at the bottom visible line, so the first down press already pushes topLine from 0
        // to 1.
        selectedLine = linesPerPage-1;
        maxScroll = lineCount - linesPerPage;
        topLine = 0;
    }

    public final void paint(Graphics g)
    {
        if(unsupportedMode == false)
        {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.drawImage(IconImages.transparentImage, canvasWidth/2, canvasHeight/2,Graphics.VCENTER|Graphics.HCENTER);

            {
                g.setColor(0x669900);
                g.fillRect(0, 0, this.getWidth(), AppConstants.boldFont.getHeight() + 1);
                g.setColor(0xCC0033);
                g.drawLine(0, AppConstants.boldFont.getHeight() + 1, this.getWidth(), AppConstants.boldFont.getHeight() + 1);
                g.drawLine(0, AppConstants.boldFont.getHeight() + 2, this.getWidth(), AppConstants.boldFont.getHeight() + 2);
                g.setColor(0xFFFFFF);
                g.setFont(titleFont);
                g.drawString(screenTitle, canvasWidth/2+2, 0, Graphics.TOP | Graphics.HCENTER);
            }

            
            g.setFont(textFont);
            //paint the page text
            textX = 3;
            textY = AppConstants.boldFont.getHeight()+10;

            // Short texts draw only lineCount lines; longer ones draw one full page starting at
            // topLine.
            int endLine = (linesPerPage < lineCount) ? linesPerPage : lineCount;
            int startLine = topLine;

            //scroll bar here.
            if (maxScroll > 0)
            {
                // Example with 5 lines per page, a 12-pixel font and maxScroll 7: the track is 70
                // pixels, the thumb is 70/8 = 8 pixels plus the remainder 6, and at topLine 7 it
                // starts at 56 and ends at the bottom of the track at 70.
                int background = linesPerPage * (textFont.getHeight()+2);
                int thumbHeight = background / (maxScroll + 1);
                int thumbY = thumbHeight * startLine;

                int margin=3;
                // calculate the number of pixels representing the page
                int addToThumb = background % (maxScroll + 1);

                g.setColor(0xFFFFFF);
                g.fillRect(this.getWidth() - 4-margin, textY, 4, background);

                g.setColor(0xCC0033);
                g.drawRect(this.getWidth() - 4-margin, textY, 4, background);

                g.setColor(0x669900);
                g.fillRect(this.getWidth() - 4-margin, textY + thumbY, 4, thumbHeight + addToThumb);
            }
            g.setColor(0x000000);
            for (int j = 0; j < endLine; j++)
            {
                g.drawString((String) lines.elementAt(startLine), textX, textY, Graphics.TOP | Graphics.LEFT);
                textY = textY + textFont.getHeight() + 2;
                startLine++;
            }

            // footer with the "Back" soft key label
            g.setColor(0x669900);
            g.setFont(MainCanvas.boldFont);
            g.fillRect(0, this.getHeight() - MainCanvas.boldFont.getHeight() - 2, this.getWidth(), MainCanvas.boldFont.getHeight() + 2);
            g.setColor(0xCC0033);
            g.fillRect(0, this.getHeight() - MainCanvas.boldFont.getHeight() - 2, this.getWidth(), 2);
            g.setColor(0xFFFFFF);
            g.drawString("Back", this.getWidth(), this.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        }
        else if(unsupportedMode == true)
        {
            g.setColor(0x0000);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.setColor(0xFFFFFF);
            g.setFont(MainCanvas.smallFont);
            g.drawString("Not supported in this mode", this.getWidth()/2, (this.getHeight()/2) - MainCanvas.smallFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
            g.drawString("Please turn to Normal mode", this.getWidth()/2, (this.getHeight()/2), Graphics.HCENTER |Graphics.TOP);
        }
    }

    public final void sizeChanged(int w, int h)
    {
        // The mode is flagged unsupported only when neither width nor height is 128; otherwise the
        // stored size is forced to 128 by 128.
        if(this.getWidth() != 128 && this.getHeight() !=128)
        {
            unsupportedMode= true;
        }
        else
        {
            canvasWidth= 128;
            canvasHeight= 128;
            unsupportedMode= false;            
        }
    }

    /**
     * Holding a key repeats the same handling as a single press.
     */
    public final void keyRepeated(int keyCode)
    {
        System.out.println("Appearing in key repeated: ");
        handleKey(keyCode);
    }

    private void handleKey(int tKeyCode)
    {
        // -1, -2 and -7 are the device key codes for up, down and the right soft key
        switch (tKeyCode)
        {
            // Up: at the initial bottom line (linesPerPage-1) nothing moves; otherwise
            // selectedLine drops by one and topLine follows, so selectedLine 6 with topLine 2 and
            // 5 lines per page becomes 5 with topLine 1.
            case -1:
                 if(lineCount > linesPerPage)
                 {
                     if(selectedLine == linesPerPage-1)
                     {
                         selectedLine = linesPerPage-1;
                     }
                     else
                     {
                         selectedLine--;
                         if(selectedLine < topLine+ linesPerPage)
                         {
                             topLine--;
                         }
                     }
                 }
                break;
            case -2:
                if(lineCount > linesPerPage)
                {
                    // Down stops at the last line; otherwise topLine advances once the selected
                    // line passes the bottom of the page, so topLine never exceeds maxScroll.
                    if(selectedLine== lineCount-1)
                    {
                        selectedLine= lineCount-1;
                    }
                    else
                    {
                        selectedLine++;
                        if(selectedLine >= topLine+ linesPerPage)
                        {
                            topLine++;
                        }
                    }
                }
                break;
            // Right soft key: when DetailCanvas.infoShown is set, the menu is rebuilt with the
            // level labels and DetailCanvas.selectedIndex before the detail canvas is shown;
            // otherwise the main menu returns with its icons and MainCanvas.lastSelection.
            // configure runs first because it resets selectedIndex to 0.
            case -7:
                if(DetailCanvas.infoShown)
                {
                    owner.menu.configure("Deases & Treatment", AppConstants.levelLabels, null, canvasWidth, canvasHeight);
                    owner.menu.selectedIndex = DetailCanvas.selectedIndex;
                    owner.splash.midlet.switchDisplayable(owner.detailCanvas);
                }
                else
                {
                    owner.menu.configure(AppConstants.appTitle, AppConstants.menuItems, IconImages.iconImages, canvasWidth, canvasHeight);
                    owner.menu.selectedIndex = MainCanvas.lastSelection;
                    owner.splash.midlet.switchDisplayable(owner);
                }
                break;
            default:
                break;
        }
        // Repaints after every key, including unhandled ones.
        this.repaint();
    }

    public final void keyPressed(int tKeyCode)
    {
        handleKey(tKeyCode);
    }

}
