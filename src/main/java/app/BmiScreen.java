/*
 * Runs a two-step BMI calculator on a full-screen canvas. Keypad input builds height (cm) and
 * weight (kg) as digit strings, and paint derives feet/inches and pound previews from them. The
 * select key on the Calculate row turns the inputs into a BMI value and category shown on a result
 * screen. The screen field picks input (0) or result (1), fieldIndex picks the focused row, and
 * showError overlays a dialog until the right soft key dismisses it. The caret blinks only after
 * startBlink has been called, because only advanceBlink changes blinkTick and paint draws the
 * caret on even values.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class BmiScreen extends Canvas {
    private MainCanvas mainCanvas;
    /**
     * Drawing size read at construction. sizeChanged overwrites both with 128 only when a
     * 128-pixel side is reported, and leaves them unchanged while unsupportedMode is set.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Weight in kilograms, typed digits only. keyPressed appends one digit per number key while
     * the string is shorter than 3, so it holds 0 to 3 digits and parses to 0-999.
     */
    private String weightInput = "";
    /**
     * Height in centimetres, also 0 to 3 digits. Leading zeros are kept, so "007" parses as 7.
     */
    private String heightInput = "";
    /**
     * Preview texts rebuilt inside paint from the inputs; reset clears them.
     */
    private String poundsText = "";
    private String feetText = "";
    /**
     * 0 shows the input form and 1 the result. Only a valid Calculate sets 1, and the right soft
     * key on the result screen sets it back to 0.
     */
    public int screen = 0;
    /**
     * Focused row: 0 is height, 1 is weight, 2 is the Calculate button. The up and down keys cycle
     * through it with wrap-around.
     */
    private int fieldIndex = 0;
    /**
     * Set when Calculate is pressed with missing input. While it is true, paint shows the dialog
     * and the next right soft key does nothing but clear it.
     */
    private boolean showError = false;
    /**
     * Set by sizeChanged; when true, paint draws only the switch-mode notice.
     */
    private boolean unsupportedMode = false;
    /**
     * BMI text cut to 7 characters, together with its category below. Both are filled by Calculate
     * and passed on by Save.
     */
    private String bmiValue = "";
    private String bmiCategory = "";
    /**
     * Created by startBlink and cancelled when leaving the screen. A null value means no timer is
     * running, which lets startBlink create a fresh one next time.
     */
    private Timer blinkTimer;
    /**
     * Counter for caret blinking; advanceBlink wraps it from 101 back to 0.
     */
    private int blinkTick = 0;

    /**
     * Full-screen mode is set before reading the size, so the stored width and height are those of
     * the full-screen canvas.
     */
    public BmiScreen(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        this.setFullScreenMode(true);
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
    }

    /**
     * Draws the switch-mode notice when unsupportedMode is set. Otherwise it draws the header,
     * then either the input form (screen 0) or the result (screen 1). Each input-form paint also
     * recomputes feetText and poundsText from the current input, so the previews follow every
     * keystroke through the repaint that keyPressed requests.
     */
    public final void paint(Graphics graphics) {
        if (!this.unsupportedMode) {
            // Top of the content area: the title bar is one bold-font height plus 1 tall, and two
            // separator lines sit at +1 and +2.
            int headerBottom = AppConstants.boldFont.getHeight() + 2;
            // Every row position on the input form is a multiple or fraction of this small-font
            // height.
            int lineHeight = MainCanvas.smallFont.getHeight();
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
            graphics.setFont(MainCanvas.smallFont);
            graphics.drawImage(SplashCanvas.backgroundImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            graphics.drawImage(IconImages.transparentImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            graphics.drawImage(IconImages.transparentImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            graphics.setColor(6723840);
            graphics.fillRect(0, 0, this.screenWidth, AppConstants.boldFont.getHeight() + 1);
            graphics.setColor(13369395);
            graphics.drawLine(0, AppConstants.boldFont.getHeight() + 1, this.screenWidth, AppConstants.boldFont.getHeight() + 1);
            graphics.drawLine(0, AppConstants.boldFont.getHeight() + 2, this.screenWidth, AppConstants.boldFont.getHeight() + 2);
            graphics.setFont(AppConstants.boldFont);
            graphics.setColor(16777215);
            graphics.drawString(AppConstants.appTitle, this.screenWidth / 2 + 2, 0, Graphics.TOP | Graphics.HCENTER);
            graphics.setFont(MainCanvas.smallFont);
            if (this.screen == 0) {
                graphics.setColor(0);
                graphics.drawString("Enter Height(30 cm=1 feet)", 0, headerBottom, Graphics.TOP | Graphics.LEFT);
                graphics.drawString("cm:", 2, headerBottom + lineHeight + lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                // Box widths are the pixel width of a fixed sample string, so they scale with the
                // font rather than with the input.
                graphics.drawRect(2 + MainCanvas.smallFont.stringWidth("cm:"), headerBottom + lineHeight, MainCanvas.smallFont.stringWidth("Piyush  "), lineHeight + lineHeight / 2);
                graphics.drawString(this.heightInput, 2 + MainCanvas.smallFont.stringWidth("cm:") + 2, headerBottom + lineHeight + lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                // The right column starts after the label, the box and a 2-pixel gap. Both rows
                // share it, so Feet and Pound line up.
                int rightColumnX = 2 + MainCanvas.smallFont.stringWidth("cm:") + MainCanvas.smallFont.stringWidth("Piyush  ") + 2;
                graphics.drawString("Feet: ", rightColumnX, headerBottom + lineHeight + lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                graphics.setColor(13421772);
                // Read-only preview boxes are filled rather than outlined, unlike the editable
                // boxes.
                graphics.fillRect(rightColumnX + MainCanvas.smallFont.stringWidth("Feet: "), headerBottom + lineHeight, MainCanvas.smallFont.stringWidth("Piyush     "), lineHeight + lineHeight / 2);
                if (this.heightInput.length() > 0) {
                    // Converts cm to feet with the factor 0.0328. With at most 3 digits, the
                    // largest result is about 32.77 (999 * 0.0328) and the smallest non-zero one
                    // is 0.0328. So the double's text always contains a decimal point and no
                    // exponent, which the indexOf below relies on.
                    double feet = Integer.parseInt(this.heightInput) * 0.0328D;
                    String feetString = (new StringBuffer()).append(feet).toString();
                    // Cuts the text to 6 characters, which also drops long rounding tails.
                    if (feetString.length() > 6) {
                        feetString = feetString.substring(0, 6);
                    }

                    // whole feet before the decimal point, and the fraction after it in inches
                    int dotIndex = feetString.indexOf(".");
                    String wholeFeet = feetString.substring(0, dotIndex);
                    // The fractional part, parsed with its leading dot, is multiplied by 12 and
                    // truncated toward zero to give inches. For the text 5.576 that is .576 * 12 =
                    // 6.912, giving 5' 6". A height of 0 gives 0.0 and 0' 0".
                    String inches = String.valueOf((int) (Double.parseDouble(feetString.substring(dotIndex)) * 12.0D));
                    this.feetText = (new StringBuffer(wholeFeet)).append("' ").append(inches).append("\"").toString();
                }

                graphics.setColor(0);
                graphics.drawString(this.feetText, rightColumnX + MainCanvas.smallFont.stringWidth("Feet: ") + 2, headerBottom + lineHeight + lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                graphics.setColor(0);
                graphics.drawString("Enter Weight(1 kg=2.204 lbs)", 0, headerBottom + (lineHeight << 1) + lineHeight / 2, Graphics.TOP | Graphics.LEFT);
                graphics.drawString("kg:", 2, headerBottom + (lineHeight << 2) - lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                graphics.drawString(this.weightInput, 2 + MainCanvas.smallFont.stringWidth("kg:") + 2, headerBottom + (lineHeight << 2) - lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                graphics.drawRect(2 + MainCanvas.smallFont.stringWidth("kg:"), headerBottom + lineHeight * 3 + lineHeight / 2, MainCanvas.smallFont.stringWidth("Piyush  "), lineHeight + lineHeight / 2);
                graphics.drawString("Pound:", rightColumnX, headerBottom + (lineHeight << 2) - lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                graphics.setColor(13421772);
                graphics.fillRect(rightColumnX + MainCanvas.smallFont.stringWidth("Pound:"), headerBottom + lineHeight * 3 + lineHeight / 2, MainCanvas.smallFont.stringWidth("Piyush     "), lineHeight + lineHeight / 2);
                if (this.weightInput.length() > 0) {
                    // Weight is parsed as a double and converted at 2.204 lb per kg; 70 gives
                    // about 154.28. The text is then kept to at most 8 characters.
                    double pounds = Double.parseDouble(this.weightInput) * 2.204D;
                    this.poundsText = (new StringBuffer()).append(pounds).toString();
                    if (this.poundsText.length() > 8) {
                        this.poundsText = this.poundsText.substring(0, 8);
                    }
                }

                graphics.setColor(0);
                graphics.drawString(this.poundsText, rightColumnX + MainCanvas.smallFont.stringWidth("Pound:") + 2, headerBottom + (lineHeight << 2) - lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                // Centres the Calculate label horizontally. Its row is fixed at seven small-font
                // lines from the top rather than following the fields.
                int buttonX = this.screenWidth / 2 - AppConstants.boldFont.stringWidth("Calculate") / 2;
                int buttonY = lineHeight * 7;
                graphics.setColor(6723840);
                graphics.fillRect(buttonX - 2, buttonY - 2, AppConstants.boldFont.stringWidth("Calculate") + 2, AppConstants.boldFont.getHeight() + 2);
                graphics.setColor(13369395);
                graphics.drawRect(buttonX - 2, buttonY - 2, AppConstants.boldFont.stringWidth("Calculate") + 2, AppConstants.boldFont.getHeight() + 2);
                graphics.setColor(16777215);
                graphics.setFont(AppConstants.boldFont);
                graphics.drawString("Calculate", buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
                graphics.setFont(MainCanvas.smallFont);
                // Top of the height box; the caret positions below are offsets from it.
                int fieldTop = headerBottom + lineHeight;
                int cursorX;
                // Only the focused row gets a marker: a red caret after the typed text for the two
                // inputs, or a red-filled button for Calculate. The caret shows only on even
                // blinkTick values, so each timer tick toggles it.
                if (this.fieldIndex == 0) {
                    graphics.setColor(255, 0, 0);
                    cursorX = 2 + MainCanvas.smallFont.stringWidth("cm:") + 2;
                    if (this.blinkTick % 2 == 0) {
                        // The caret's x is the text start plus the typed text's width, so it sits
                        // right after the last digit.
                        graphics.drawString("|", cursorX + MainCanvas.smallFont.stringWidth(this.heightInput), fieldTop + lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                    }
                } else if (this.fieldIndex == 1) {
                    graphics.setColor(255, 0, 0);
                    cursorX = 2 + MainCanvas.smallFont.stringWidth("kg:") + 2;
                    if (this.blinkTick % 2 == 0) {
                        // The weight caret's y is fieldTop plus 3 lines minus a quarter line,
                        // matching the kg text row.
                        graphics.drawString("|", cursorX + MainCanvas.smallFont.stringWidth(this.weightInput), fieldTop + lineHeight * 3 - lineHeight / 4, Graphics.TOP | Graphics.LEFT);
                    }
                } else if (this.fieldIndex == 2) {
                    graphics.setColor(255, 0, 0);
                    graphics.fillRect(buttonX - 2, buttonY - 2, AppConstants.boldFont.stringWidth("Calculate") + 2, AppConstants.boldFont.getHeight() + 2);
                    graphics.setColor(13369395);
                    graphics.drawRect(buttonX - 2, buttonY - 2, AppConstants.boldFont.stringWidth("Calculate") + 2, AppConstants.boldFont.getHeight() + 2);
                    graphics.setColor(16777215);
                    graphics.setFont(AppConstants.boldFont);
                    graphics.drawString("Calculate", buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
                }
                // The message is chosen with the same conditions as the Calculate validation,
                // checking height first. So exactly one of the two messages matches each failed
                // attempt.
                if (this.showError) {
                    if (this.heightInput.length() <= 0 || Integer.parseInt(this.heightInput) == 0) {
                        this.drawDialog(graphics, "Please enter height!");
                    } else if (this.weightInput.length() <= 0) {
                        this.drawDialog(graphics, "Please enter weight!");
                    }
                }
                // Soft-key labels: while the dialog is up only Back is offered. Ok appears only
                // with Calculate focused, since select does nothing on the other rows.
                if (this.showError) {
                    this.drawSoftKeys(graphics, "", "Back");
                    return;
                }
                if (this.fieldIndex == 2) {
                    this.drawSoftKeys(graphics, "Ok", "Back");
                    return;
                }
                this.drawSoftKeys(graphics, "", "Back");
                return;
            }
            if (this.screen == 1) {// BMI results screen
                graphics.setFont(AppConstants.boldFont);
                graphics.setColor(0);
                graphics.drawString("Result", this.screenWidth / 2, headerBottom + AppConstants.boldFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
                graphics.setFont(AppConstants.plainFont);
                // Shows the truncated bmiValue text computed in keyPressed; nothing is recomputed
                // here.
                graphics.drawString(new StringBuffer("BMI Value is:").append(this.bmiValue).toString(), this.screenWidth / 2, headerBottom + (AppConstants.boldFont.getHeight() << 1), Graphics.TOP | Graphics.HCENTER);
                graphics.setFont(AppConstants.boldFont);
                graphics.drawString(this.bmiCategory, this.screenWidth / 2, headerBottom + (AppConstants.boldFont.getHeight() << 2), Graphics.TOP | Graphics.HCENTER);
                // Save maps to the left soft key or select key, which hands the value and category
                // to the history store.
                this.drawSoftKeys(graphics, "Save", "Back");
                return;
            }
        } else if (this.unsupportedMode) {
            // The notice uses getWidth and getHeight directly, because the stored size is not
            // updated while in this mode.
            graphics.setColor(0);
            graphics.fillRect(0, 0, this.getWidth(), this.getHeight());

            graphics.setColor(255, 255, 255);
            graphics.setFont(MainCanvas.smallFont);
            graphics.drawString("Not supported in this mode", this.getWidth() / 2, this.getHeight() / 2 - MainCanvas.smallFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
            graphics.drawString("Please turn to Normal mode", this.getWidth() / 2, this.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }

    }

    /**
     * Ignores its arguments and asks getWidth and getHeight instead. The notice is shown only when
     * neither side is 128 pixels. Otherwise the stored size is pinned to 128 x 128, so layout
     * after any supported change uses that square.
     */
    public final void sizeChanged(int width, int height) {
        if (this.getWidth() != 128 && this.getHeight() != 128) {
            this.unsupportedMode = true;
        } else {
            this.screenWidth = 128;
            this.screenHeight = 128;
            this.unsupportedMode = false;
        }
    }

    /**
     * Draws the bottom bar only when at least one label is non-empty, then anchors the labels to
     * the bottom corners. The bar uses MainCanvas's static screen size while the labels use this
     * canvas's stored size, so the two must agree for the labels to land on the bar. The small
     * font is restored at the end because the rest of paint expects it.
     */
    private void drawSoftKeys(Graphics graphics, String leftLabel, String rightLabel) {
        graphics.setColor(16777215);
        if (leftLabel.length() > 0 || rightLabel.length() > 0) {
            graphics.setColor(6723840);
            graphics.setFont(MainCanvas.boldFont);
            graphics.fillRect(0, MainCanvas.screenHeight - MainCanvas.boldFont.getHeight() - 2, MainCanvas.screenWidth, MainCanvas.boldFont.getHeight() + 2);
            graphics.setColor(13369395);
            graphics.fillRect(0, MainCanvas.screenHeight - MainCanvas.boldFont.getHeight() - 2, MainCanvas.screenWidth, 2);
            graphics.setColor(16777215);
        }

        if (leftLabel.length() > 0) {
            graphics.drawString(leftLabel, 0, this.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
        }

        if (rightLabel.length() > 0) {
            graphics.drawString(rightLabel, this.screenWidth, this.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
        }

        graphics.setFont(MainCanvas.smallFont);
    }

    /**
     * Draws a rounded box three small-font lines tall, starting one line above the vertical
     * centre, so the message drawn from the centre sits in its middle line. Leaves the small font
     * selected.
     */
    private void drawDialog(Graphics graphics, String message) {
        graphics.setFont(MainCanvas.smallFont);
        graphics.setColor(6723840);
        graphics.fillRoundRect(0, this.screenHeight / 2 - MainCanvas.smallFont.getHeight(), this.screenWidth, MainCanvas.smallFont.getHeight() * 3, 20, 20);
        graphics.setColor(13369395);
        graphics.drawRoundRect(0, this.screenHeight / 2 - MainCanvas.smallFont.getHeight(), this.screenWidth, MainCanvas.smallFont.getHeight() * 3, 20, 20);
        graphics.setColor(16777215);
        graphics.drawString(message, this.screenWidth / 2, this.screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Clears inputs, previews and results and returns focus to the height row. screen, showError
     * and the blink timer are left to the caller.
     */
    public final void reset() {
        this.fieldIndex = 0;
        this.weightInput = "";
        this.poundsText = "";
        this.feetText = "";
        this.heightInput = "";
        this.bmiValue = "";
        this.bmiCategory = "";
    }

    /**
     * Handles one key, then always repaints, even for unhandled codes. Digit keys edit only the
     * focused input row, so they do nothing while Calculate is focused.
     */
    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            case -8://if user click CLR key
                if (this.fieldIndex == 0) {
                    // Backspace on an empty field does nothing, and on the Calculate row CLR is
                    // ignored.
                    if (this.heightInput.length() > 0) {
                        this.heightInput = this.heightInput.substring(0, this.heightInput.length() - 1);
                    }
                } else if (this.fieldIndex == 1) {
                    if (this.weightInput.length() > 0) {
                        this.weightInput = this.weightInput.substring(0, this.weightInput.length() - 1);
                    }
                }
                break;
            case -7:// right soft key
                // An open error dialog is dismissed first, so leaving or going back takes a second
                // press.
                if (this.showError) {
                    this.showError = false;
                } else if (this.screen == 0) {
                    this.reset();
                    // Cancelling and nulling the timer lets the next startBlink create a new one,
                    // since a cancelled java.util.Timer cannot be scheduled again.
                    if (this.blinkTimer != null) {
                        this.blinkTimer.cancel();
                        this.blinkTimer = null;
                        System.gc();
                    }
                    // Returns to the main canvas through the midlet held by the splash object.
                    this.mainCanvas.splash.midlet.switchDisplayable(this.mainCanvas);
                } else if (this.screen == 1) {
                    // From the result screen the form is cleared too, so a new calculation starts
                    // from empty fields.
                    this.reset();
                    this.screen = 0;
                }
                break;
            case -6:// left soft key
            case -5:// select key
                // On the input screen, select acts only when Calculate is focused; on other rows
                // it just repaints.
                if (this.screen == 0) {
                    if (this.fieldIndex == 2) {
                        // Height must be non-empty and above zero, but weight only non-empty, so a
                        // weight of 0 passes and yields BMI 0, which is Underweight. Failing input
                        // sets showError instead of changing screen.
                        if (this.heightInput.length() > 0 && Integer.parseInt(this.heightInput) > 0 && this.weightInput.length() > 0) {
                            if (this.heightInput.length() > 0 || this.weightInput.length() > 0) {
                                // Weight is parsed as an int and height as a double in metres.
                                // Example: 70 kg and 175 cm give 1.75 m and 70 / 3.0625 =
                                // 22.857..., stored as 22.8571 with category Normal.
                                int weight = Integer.parseInt(this.weightInput);
                                double meters = Double.parseDouble(this.heightInput);
                                meters /= 100.0D;
                                // Debug output to the console only.
                                System.out.println(new StringBuffer("Meter=").append(meters).toString());
                                double bmi = weight / (meters * meters);
                                this.bmiValue = (new StringBuffer()).append(bmi).toString();

                                if (this.bmiValue.length() > 7) {
                                    this.bmiValue = this.bmiValue.substring(0, 7);
                                }

                                System.out.println(new StringBuffer("BMI= ").append(this.bmiValue).toString());
                                // Thresholds: up to 18.5 is Underweight, above 18.5 and below 25
                                // Normal, 25 up to below 30 Overweight, 30 and above Obese. Height
                                // is above zero here, so bmi is finite and always falls in one
                                // range.
                                if (bmi <= 18.5D) {
                                    this.bmiCategory = "Underweight";
                                } else if (bmi > 18.5D && bmi < 25.0D) {
                                    this.bmiCategory = "Normal";
                                } else if (bmi >= 25.0D && bmi < 30.0D) {
                                    this.bmiCategory = "Overweight";
                                } else if (bmi >= 30.0D) {
                                    this.bmiCategory = "Obese";
                                }

                                this.screen = 1;
                            }
                        } else {
                            this.showError = true;
                        }
                    }
                    break;
                } else if (this.screen == 1) {
                    // Save passes the displayed text, not the raw double, so the stored value
                    // carries the 7-character cut.
                    this.mainCanvas.historyStore.showEntryForm(this.bmiValue, this.bmiCategory);
                }
                break;
            case -2:// down
                // Down moves 0 to 1 to 2 and wraps to 0; up mirrors this, wrapping from 0 to 2.
                this.fieldIndex++;
                if (this.fieldIndex > 2) {
                    this.fieldIndex = 0;
                }
                break;
            case -1:// up
                this.fieldIndex--;
                if (this.fieldIndex < 0) {
                    this.fieldIndex = 2;
                }
                break;
            // Each digit key appends its digit only to the focused input and only while that input
            // has fewer than 3 characters. The same pattern repeats for keys 0 to 9.
            case Canvas.KEY_NUM0://number button 0
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(0).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(0).toString();
                }
                break;
            case Canvas.KEY_NUM1://number button 1
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(1).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(1).toString();
                }
                break;
            case Canvas.KEY_NUM2://number button 2
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(2).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(2).toString();
                }
                break;
            case Canvas.KEY_NUM3://number button 3
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(3).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(3).toString();
                }
                break;
            case Canvas.KEY_NUM4://number button 4
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(4).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(4).toString();
                }
                break;
            case Canvas.KEY_NUM5://number button 5
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(5).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(5).toString();
                }
                break;
            case Canvas.KEY_NUM6://number button 6
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(6).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(6).toString();
                }
                break;
            case Canvas.KEY_NUM7://number button 7
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(7).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(7).toString();
                }
                break;
            case Canvas.KEY_NUM8://number button 8
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(8).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(8).toString();
                }
                break;
            case Canvas.KEY_NUM9://number button 9
                if (this.fieldIndex == 0) {
                    if (this.heightInput.length() < 3) {
                        this.heightInput = (new StringBuffer(String.valueOf(this.heightInput))).append(9).toString();
                    }
                } else if (this.fieldIndex == 1 && this.weightInput.length() < 3) {
                    this.weightInput = (new StringBuffer(String.valueOf(this.weightInput))).append(9).toString();
                }
                break;
        }
        this.repaint();
    }

    /**
     * Starts at most one timer; if one is already running, the call is ignored. BlinkTask receives
     * this screen and is scheduled to run first after 100 ms, then every 500 ms.
     */
    public final void startBlink() {
        if (this.blinkTimer == null) {
            this.blinkTimer = new Timer();
            this.blinkTimer.schedule(new BlinkTask(this), 100L, 500L);
        }

    }

    /**
     * Increments the tick, wrapping past 100 to 0, and repaints. Since paint shows the caret on
     * even ticks, each call toggles it. The exception is the wrap, where 100 is followed by 0 and
     * the caret stays visible for two ticks.
     */
    public final void advanceBlink() {
        ++this.blinkTick;
        if (this.blinkTick > 100) {
            this.blinkTick = 0;
        }

        this.repaint();
    }
}
