/*
 * Checks the main menu after boot: the seven entries it draws under its title, wrapping of the
 * selection at both ends, scrolling back on the way up, and the history screen with no data.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {
    @BeforeClass
    public static void boot() throws InterruptedException {
        Host.boot();
    }

    @Test
    public void startPassesTheSplashAndShowsTheSevenEntries() {
        assertTrue(Host.current() instanceof MainCanvas);
        assertEquals("BMI Calculator\nAbout BMI\nBMI Calculator\nHistory\nDeases & Treatment\nAbout\nHelp\nExit\n", Host.screen());
    }

    @Test
    public void menuWrapsAtBothEnds() throws InterruptedException {
        Host.select(0);
        // Up from the first entry wraps to the last, index 6, and down from there wraps back to 0.
        Host.press(-1);
        assertEquals(6, Host.mainCanvas.menu.selectedIndex);
        Host.press(-2);
        assertEquals(0, Host.mainCanvas.menu.selectedIndex);
    }

    @Test
    public void menuScrollsBackWhenTheSelectionMovesUpPastTheTopEntryShown() throws Exception {
        Host.select(0);
        // listTop is private to MenuList, so reflection reads the first row shown before and after
        // three moves down and three up.
        Field listTop = MenuList.class.getDeclaredField("listTop");
        listTop.setAccessible(true);
        int top = listTop.getInt(Host.mainCanvas.menu);
        Host.press(-2, -2, -2, -1, -1, -1);
        assertEquals(0, Host.mainCanvas.menu.selectedIndex);
        assertEquals(top, listTop.getInt(Host.mainCanvas.menu));
    }

    @Test
    public void historyWithNothingSavedShowsNoDataAndGoesBack() throws InterruptedException {
        Host.select(2);
        Host.press(-5);
        assertTrue(Host.current() instanceof HistoryScreen);
        assertTrue(Host.screen().contains("No Data Available\n"));
        Host.press(-7);
        assertTrue(Host.current() instanceof MainCanvas);
        // Going back keeps the opened entry selected.
        assertEquals(2, Host.mainCanvas.menu.selectedIndex);
    }
}
