/*
 * Shared application constants: the title, two small monospace fonts, the main menu labels, the
 * labels for the levels submenu and a licence text block. Every field is static, so all screens
 * read the same instances, and the licence string is assembled once when the class initialises.
 */
package app;

import javax.microedition.lcdui.Font;

public final class AppConstants
{
    public static String appTitle = "BMI Calculator";

    public static Font plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    /**
     * Order matters because menus draw and select items by array index; TextPageCanvas passes this
     * array when it returns to the main menu.
     */
    public static final String[] menuItems =
    {
            "About BMI",
            "BMI Calculator",
            "History",
            "Deases & Treatment",
            "About",
            "Help",
            "Exit"
    };

    public static final String[] levelLabels =
    {
            "Underweight",
            "Overweight",
            "Obesity"
    };

    public static final String licenceText;
    
    static {
       // Runs after the field initialisers above, so appTitle already holds its value when it is
       // appended.
       StringBuffer licenseBuffer = new StringBuffer();
       licenseBuffer.append(" \n ");
       licenseBuffer.append(appTitle);
       licenseBuffer.append(" \n Licence Version 2.0");
       licenseBuffer.append(" \n Powered by Sample Studio");
       licenseBuffer.append(" \n  ");
       licenseBuffer.append(" \n Email: info@samplestudio.example");
       licenseBuffer.append(" \n Support: support@samplestudio.example");
       licenseBuffer.append(" \n Sales: sales@samplestudio.example");
       licenseBuffer.append(" \n  ");
       licenseBuffer.append(" \n Copyright(c)2009-2010");
       licenseBuffer.append(" \n All Rights Reserved");
       licenseBuffer.append(" \n www.samplestudio.example");
       licenseBuffer.append(" \n ");
       licenceText = licenseBuffer.toString();
    }
}
