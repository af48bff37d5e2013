/*
 * Drives the BMI calculator screen, opened from main menu entry 1, with key presses and checks the
 * strings it draws: the converted height and weight, the BMI value and its band, the prompts for
 * an empty field, and the way back out. The tests share one booted MIDlet, so each one returns to
 * MainCanvas for the next.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class BmiScreenTest {
    @BeforeClass
    public static void boot() throws InterruptedException {
        Host.boot();
    }

    @Test
    public void calculatesTheBmiOfTheDigitsTypedAndGoesBack() throws InterruptedException {
        Host.select(1);
        // The -8 key removes the typed 9, leaving 180 cm, which shows as 5' 10" since 180 / 2.54
        // is about 70.9 inches.
        Host.press(-5, '1', '8', '9', -8, '0');
        assertTrue(Host.screen().contains("cm:\n180\nFeet: \n5' 10\"\n"));
        Host.press(-2, '7', '5');
        assertTrue(Host.screen().contains("kg:\n75\nPound:\n165.3\n"));
        Host.press(-2, -5);
        // 75 / (1.8 × 1.8) = 75 / 3.24 = 23.148…, shown to four decimals.
        assertTrue(Host.screen().contains("Result\nBMI Value is:23.1481\nNormal\n"));
        Host.press(-7);
        assertTrue(Host.screen().contains("cm:\n\nFeet: \n\nEnter Weight(1 kg=2.204 lbs)\nkg:\n\nPound:\n\n"));
        Host.press(-7);
        assertTrue(Host.current() instanceof MainCanvas);
    }

    @Test
    public void calculateWithAnEmptyFieldAsksForIt() throws InterruptedException {
        Host.select(1);
        Host.press(-5, -2, -2, -5);
        assertTrue(Host.screen().contains("Please enter height!\n"));
        Host.press(-7);
        assertFalse(Host.screen().contains("Please enter"));
        Host.press(-2, '1', '7', '0', -2, -2, -5);
        assertTrue(Host.screen().contains("Please enter weight!\n"));
        Host.press(-7, -7);
        assertTrue(Host.current() instanceof MainCanvas);
    }

    @Test
    public void bandsChangeAbove18_5AndAt25And30() throws InterruptedException {
        // With 200 cm the divisor is 4, so these weights give 18.5, 24.75, 25, 29.75 and 30; 18.5
        // itself is still Underweight.
        String[] weights = {"74", "99", "100", "119", "120"};
        String[] bands = {"Underweight", "Normal", "Overweight", "Overweight", "Obese"};
        Host.select(1);
        Host.press(-5);
        for (int i = 0; i < weights.length; i++) {
            Host.press('2', '0', '0', -2);
            for (int j = 0; j < weights[i].length(); j++) {
                Host.press(weights[i].charAt(j));
            }
            Host.press(-2, -5);
            assertTrue(weights[i], Host.screen().contains("\n" + bands[i] + "\n"));
            Host.press(-7);
        }
        Host.press(-7);
    }
}
