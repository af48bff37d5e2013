/*
 * Vertical, scrollable menu drawn onto a caller's Graphics. configure must run first: it stores
 * the labels, optional icons and screen size, derives the row height, how many rows fit and where
 * the first row sits, and resets selection and scroll. paintMenu then draws the background, the
 * title bar and every row offset by listTop, highlighting the selected one. moveSelection changes
 * selectedIndex and shifts listTop one row at a time so the selection stays inside the visible
 * window, wrapping at both ends.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuList
{
    private Image icons[] = null;
    /**
     * Public so screens can restore a remembered position right after configure, which resets it
     * to zero.
     */
    public int selectedIndex = 0;
    private int visibleCount = 0;
    private String items[];
    private String title = " ";

    private int listHeight;
    private int listWidth ;

    private int headerHeight = 0;
    private int firstVisibleIndex = 0;
    private int itemHeight = 0;

    private int scrollStep = 0;
    private int listTop = 0;

    private int headerBottom = 0;

    public final void configure(String lblTitle, String listItem[], Image listItemIcons[], int screenWidth, int screenHeight)
    {
        title = lblTitle;
        items = listItem;
        icons = listItemIcons;

        listWidth = screenWidth;
        listHeight = screenHeight;

        headerHeight = AppConstants.boldFont.getHeight() + 5 ;
        // With icons, the row height follows the first icon and the header margin equals it;
        // without icons, a row is one bold line plus five pixels and the margin is a tenth of the
        // width.
        if(icons != null)
        {
            itemHeight =icons[0].getHeight(); 
            headerBottom = itemHeight;
        }
        else
        {
            itemHeight = headerHeight;
            headerBottom = listWidth / 10;
        }

        itemHeight += 4;

        // Example: with no icons, a 128x128 screen and a 13-pixel bold font, itemHeight is 13+5+4
        // = 22, headerBottom is 12, and visibleCount is (128-12)/22 = 5, then reduced by one to 4.
        visibleCount = (listHeight - headerBottom) / itemHeight;
        visibleCount = visibleCount - 1;
        System.out.println("noOfItem=" + visibleCount);

        selectedIndex = 0;
        scrollStep = 0;
        // Centres the block of rows vertically; for the three level labels in the example above,
        // listTop = 64 - 1*22 - 11 = 31, which stays above the floor of headerBottom+5 = 17.
        listTop = listHeight / 2 - (items.length / 2) * itemHeight;
        listTop -=itemHeight/2;
        if(listTop < headerBottom+5) listTop = headerBottom+5;
        firstVisibleIndex = 0;
    }

    public final void paintMenu(Graphics g)
    {
        try
        {
            g.setClip(0, 0, listWidth, listHeight);
            {
            // draw list background
            g.setColor(0x0066FF);
            g.fillRect(0, 0, listWidth, listHeight);
            if (SplashCanvas.backgroundImage != null)
            {
                g.drawImage(SplashCanvas.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            }

            if(IconImages.transparentImage != null )
            {
            g.drawImage(IconImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(IconImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            }

            // draw list title
            {
                g.setColor(0x669900);
                g.fillRect(0, 0, listWidth, AppConstants.boldFont.getHeight() + 1);
                g.setColor(0xCC0033);
                g.drawLine(0, AppConstants.boldFont.getHeight() + 1, listWidth, AppConstants.boldFont.getHeight() + 1);
                g.drawLine(0, AppConstants.boldFont.getHeight() + 2, listWidth, AppConstants.boldFont.getHeight() + 2);
                g.setFont(AppConstants.boldFont);
                g.setColor(0xFFFFFF);
                g.drawString(title, listWidth / 2+2, 0, Graphics.TOP | Graphics.HCENTER);
                g.setFont(MainCanvas.smallFont);
            }
            }
            // clip list. The headerBottom is the marginTop;
            g.setClip(0, headerBottom - 3, listWidth, listHeight);
            // Every item is drawn, visible or not; row i sits at listTop + i*itemHeight and the
            // clip hides whatever falls outside.
            for (int i = 0; i < items.length; i++)
            {
                if (selectedIndex == i)
                {
                    g.setColor(0x99CC66);
                    g.setFont(AppConstants.boldFont);
                    g.fillRoundRect(0, listTop + (itemHeight * i) - 2, listWidth - 2, itemHeight, 15, 15);
                    g.setColor(0xCC0033);
                    g.drawRoundRect(0, listTop + (itemHeight * i) - 2, listWidth - 2, itemHeight, 15, 15);

                    if (icons != null && icons[i] != null)
                    {
                        g.setColor(0xFFFFFF);
                        g.drawString(items[i], listWidth/2, listTop + ((itemHeight * i) + itemHeight/6) , Graphics.HCENTER |Graphics.TOP);
                    }
                    else
                    {
                        g.setColor(0xFFFFFF);
                        g.setClip(8,headerBottom,listWidth,listHeight);
                        g.drawString(items[i], listWidth/2, listTop + ((itemHeight * i) + itemHeight/6) , Graphics.HCENTER |Graphics.TOP);
                        g.setClip(0, headerBottom, listWidth, listHeight);
                    }

                }
                else
                {
                    g.setFont(AppConstants.plainFont);
                    g.setColor(0x0000);
                    g.drawString(items[i], listWidth/2, listTop + ((itemHeight * i) + itemHeight/6) , Graphics.HCENTER |Graphics.TOP);
                }
            }
        }
        catch (Exception e){}
    }


    /**
     * Handles only up (KEY_NUM2 or -1) and down (KEY_NUM8 or -2); any other key code leaves the
     * state unchanged.
     */
    public final void moveSelection(final int keycode)
    {
        // -1 and -2 are the device key codes for up and down
        switch (keycode)
        {
            case Canvas.KEY_NUM2:
            case -1:
                selectedIndex--;

                if (selectedIndex < 0)
                {
                    selectedIndex = items.length - 1;
                    // Wrapping from the first item to the last: the list shifts up so the final
                    // visibleCount rows show; with seven items and visibleCount 4, listTop drops
                    // three rows and firstVisibleIndex becomes 3.
                    if (selectedIndex >= visibleCount - 1)
                    {
                        listTop -= (items.length - (visibleCount)) * itemHeight;
                        firstVisibleIndex = items.length - (visibleCount);
                    }
                }
                else if (selectedIndex < firstVisibleIndex)
                {
                    // The selection moved above the window, so the list slides down one row to
                    // reveal it.
                    listTop += itemHeight;
                    firstVisibleIndex--;
                }
                break;
            case Canvas.KEY_NUM8:
            case -2:
                selectedIndex++;

                if (selectedIndex > items.length - 1)
                {
                    selectedIndex = 0;
                    // Wrapping to the first item repeats the centring from configure, so the list
                    // returns to its starting position.
                    listTop = listHeight / 2 - (items.length / 2) * itemHeight;
                    listTop -=itemHeight/2;
                    if(listTop < headerBottom+5) listTop = headerBottom+5;
                    firstVisibleIndex = 0;
                }
                else if (selectedIndex >= firstVisibleIndex + visibleCount)
                {
                    listTop -= itemHeight;
                    firstVisibleIndex++;
                }
                break;
        }
    }


}
