/*
 * Loads MIDP images from resources into static fields when constructed, so an instance must be
 * created before transparentImage or iconImages is read.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class IconImages
{
    public static Image[] iconImages;
    public static Image transparentImage;

    public IconImages()
    {
        try
        {
            Image.createImage("/menubar1.png");
            Image.createImage("/menubar.png");
            transparentImage = Image.createImage("/trans.png");

            // Sized to AppConstants.menuItems so each menu index has an icon, though every slot
            // gets the same image.
            iconImages = new Image[AppConstants.menuItems.length];
            for(int i = 0; i < AppConstants.menuItems.length; i++)
            {
                iconImages[i] = Image.createImage("/iconList/Diwali25x25.png");
            }
        }
        catch(IOException e)
        {
            // Failures are only printed, so anything after the failing load stays null.
            e.printStackTrace();
        }
    }
}
