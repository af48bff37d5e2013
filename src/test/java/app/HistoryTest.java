/*
 * Saves BMI results through the calculator's save screen and reads them back, both from the
 * store's static arrays after a reload and from the history list screen. One test covers the date
 * form, including the alert for an unchanged date; the other saves two results, opens one from the
 * list, and deletes it after first declining. Dates are matched by millisecond time in the store
 * and by toString in the list.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

public class HistoryTest {
    @BeforeClass
    public static void boot() throws InterruptedException {
        Host.boot();
    }

    // Reads the saved records back: the index of the one saved on the date, or -1.
    private static int indexOf(Date date) {
        // Reloads first, so the static arrays reflect writes made since the last load.
        Host.mainCanvas.historyStore.loadRecords();
        for (int i = 0; i < ReminderStore.recordTimes.length; i++) {
            if (ReminderStore.recordTimes[i] == date.getTime()) {
                return i;
            }
        }
        return -1;
    }

    // From the main menu: calculates from the keys typed, and saves the result on the date.
    private static void save(Date date, int... heightDownWeight) throws InterruptedException {
        Host.select(1);
        Host.press(-5);
        Host.press(heightDownWeight);
        // Moves to Calculate, calculates, then opens the date form whose DateField is set next.
        Host.press(-2, -5, -6);
        ((DateField) ((Form) Host.current()).get(0)).setDate(date);
        Host.softKey(-7);
        Host.press(-7);
    }

    @Test
    public void saveAsksForADateThenWritesTheResult() throws InterruptedException {
        Date date = new Date(86400000L);
        Host.select(1);
        // 180 cm and 75 kg give the 23.1481 Normal result checked once saved.
        Host.press(-5, '1', '8', '0', -2, '7', '5', -2, -5, -6);
        assertEquals("Select Time & Date", Host.current().getTitle());
        // Cancelling the form returns to the result unchanged.
        Host.softKey(-6);
        assertTrue(Host.screen().contains("BMI Value is:23.1481\n"));
        Host.press(-6);
        Form form = (Form) Host.current();
        Host.softKey(-7);
        assertEquals("Please select correct data & time.", ((Alert) Host.current()).getString());
        assertEquals(-1, indexOf(date));
        int saved = ReminderStore.recordTimes.length;
        // Waits up to 5 seconds for the alert to give way to the same form before setting its
        // date.
        for (int i = 0; i < 50 && Host.current() != form; i++) {
            Thread.sleep(100);
        }
        ((DateField) form.get(0)).setDate(date);
        Host.softKey(-7);
        assertTrue(Host.screen().contains("Calculate\n"));
        int index = indexOf(date);
        // Exactly one record is added; titles holds the BMI text and results the band at the same
        // index.
        assertEquals(saved + 1, ReminderStore.recordTimes.length);
        assertEquals("23.1481", ReminderStore.titles[index]);
        assertEquals("Normal", ReminderStore.results[index]);
        Host.press(-7);
    }

    @Test
    public void historyListsViewsAndDeletesTheChosenResult() throws InterruptedException {
        Date normal = new Date(2 * 86400000L);
        Date obese = new Date(3 * 86400000L);
        save(normal, '1', '8', '0', -2, '7', '5');
        // 160 cm and 90 kg give 90 / 2.56 = 35.156…, an Obese result.
        save(obese, '1', '6', '0', -2, '9', '0');
        Host.select(2);
        Host.press(-5);
        String list = Host.screen();
        assertTrue(list.contains("\n" + normal + "\n") && list.contains("\n" + obese + "\n"));
        int saved = Host.mainCanvas.historyDates.length;
        // Selects the list row at the position of the date's text in historyDates.
        Host.select(Arrays.asList(Host.mainCanvas.historyDates).indexOf(obese.toString()));
        Host.press(-5);
        assertTrue(Host.screen().contains("\n" + obese + "\n35.1562\nObese\n"));
        Host.press(-6);
        assertTrue(Host.screen().contains("Do you want to delete?\n"));
        // Declining the delete question keeps every row.
        Host.press(-7);
        assertEquals(saved, Host.mainCanvas.historyDates.length);
        Host.select(Arrays.asList(Host.mainCanvas.historyDates).indexOf(obese.toString()));
        // Reopens the same row, asks to delete and confirms, which removes only that record.
        Host.press(-5, -6, -6);
        assertEquals(-1, indexOf(obese));
        assertTrue(indexOf(normal) >= 0);
        assertEquals(saved - 1, ReminderStore.recordTimes.length);
        Host.press(-7);
        assertTrue(Host.current() instanceof MainCanvas);
    }
}
