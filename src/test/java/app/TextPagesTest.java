/*
 * Checks the text pages reached from the menu: each is wrapped to fit, scrolls between fixed ends,
 * and returns to its entry, plus the Deases submenu and its three advice pages. The last two tests
 * call TextWrapper.layout directly with a width measured in MainCanvas.smallFont and compare the
 * lines it returns.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextPagesTest {
    @BeforeClass
    public static void boot() throws InterruptedException {
        Host.boot();
    }

    @Test
    public void eachTextPageOpensWrappedAndGoesBackToItsEntry() throws InterruptedException {
        // Entries 0, 4 and 5 are the About BMI, About and Help pages, each recognised by a line of
        // its text.
        int[] entries = {0, 4, 5};
        String[] texts = {"About BMI\n \nBody Mass Index is an \n", "\nLicence Version 2.0 \n", "\nThis application \n"};
        for (int i = 0; i < entries.length; i++) {
            Host.select(entries[i]);
            Host.press(-5);
            String page = Host.screen();
            assertTrue(page, page.contains(texts[i]));
            String[] lines = page.split("\n");
            for (int j = 0; j < lines.length; j++) {
                // Every drawn line must be narrower than the screen width less 10.
                assertTrue(lines[j], MainCanvas.smallFont.stringWidth(lines[j]) < Host.current().getWidth() - 10);
            }
            Host.press(-7);
            assertTrue(Host.current() instanceof MainCanvas);
            assertEquals(entries[i], Host.mainCanvas.menu.selectedIndex);
        }
    }

    @Test
    public void pageScrollsAndStopsAtBothEnds() throws InterruptedException {
        Host.select(0);
        Host.press(-5);
        String top = Host.screen();
        // Up at the top leaves the page as it was; one step down changes it.
        Host.press(-1);
        assertEquals(top, Host.screen());
        Host.press(-2);
        assertFalse(top.equals(Host.screen()));
        // 100 steps down reach the end, whose last lines are the Obese row and Back, and a further
        // step changes nothing.
        for (int i = 0; i < 100; i++) {
            Host.press(-2);
        }
        String end = Host.screen();
        assertTrue(end.endsWith("30 & Above  Obese  \nBack\n"));
        Host.press(-2);
        assertEquals(end, Host.screen());
        for (int i = 0; i < 100; i++) {
            Host.press(-1);
        }
        assertEquals(top, Host.screen());
        Host.press(-7);
    }

    @Test
    public void deasesSubmenuOpensEachAdvicePageAndGoesBack() throws InterruptedException {
        String[] endings = {"smoke.  \n", "Drink more water.  \n", "your weight or obesity.  \n"};
        Host.select(3);
        Host.press(-5);
        assertTrue(Host.screen().startsWith("Deases & Treatment\nUnderweight\nOverweight\nObesity\n"));
        // Each advice page is scrolled to its end, then -7 returns to the submenu with that level
        // still selected.
        for (int i = 0; i < AppConstants.levelLabels.length; i++) {
            Host.select(i);
            Host.press(-5);
            for (int j = 0; j < 100; j++) {
                Host.press(-2);
            }
            String page = Host.screen();
            assertTrue(page.startsWith(AppConstants.levelLabels[i] + "\n") && page.contains(endings[i]));
            Host.press(-7);
            assertTrue(Host.current() instanceof DetailCanvas);
            assertEquals(i, Host.mainCanvas.menu.selectedIndex);
        }
        Host.press(-7);
        assertTrue(Host.current() instanceof MainCanvas);
        assertEquals(3, Host.mainCanvas.menu.selectedIndex);
    }

    @Test
    public void wrapperEndsALineAtANewlineWordAndKeepsEachLineNarrowerThanTheWidth() {
        Font font = MainCanvas.smallFont;
        TextWrapper wrapper = new TextWrapper();
        // The width fits "two three " exactly, yet the two words split, so a line must be strictly
        // narrower than the width; the newline word ends "one " early.
        wrapper.layout("one \n two three \n ", font.stringWidth("two three "), font);
        assertEquals(Arrays.asList("one ", "two ", "three "), wrapper.getLines());
    }

    @Test
    public void wrapperKeepsTheLastWordAndGivesAWordWiderThanTheWidthItsOwnLine() {
        Font font = MainCanvas.smallFont;
        TextWrapper wrapper = new TextWrapper();
        // "twothree" is wider than the width and gets a line to itself, and the closing "two",
        // with no space after it, still becomes a line.
        wrapper.layout("two \n twothree two", font.stringWidth("two ") + 1, font);
        assertEquals(Arrays.asList("two ", "twothree ", "two "), wrapper.getLines());
    }
}
