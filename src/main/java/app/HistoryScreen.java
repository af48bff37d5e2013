/*
 * Shows saved BMI history on a full-screen canvas as a list drawn by MainCanvas's shared menu, a
 * single-record view and a delete confirmation. Selecting in the list copies the date, label, note
 * and id at the menu's selected index from MainCanvas's parallel arrays and switches state to the
 * record view. A second select asks for confirmation and a third deletes by id, reloads history
 * and returns to the list. When historyEmpty is set, only a "No Data Available" dialog is shown.
 * Back from there, or from the list, restores the main menu configuration before switching to the
 * main canvas.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class HistoryScreen extends Canvas {
    private MainCanvas mainCanvas;
    private int screenWidth;
    private int screenHeight;
    private int state = 0; //  0 for menu, 1 for record view
    /**
     * Store id of the record being viewed, captured on select so that deletion targets that
     * record.
     */
    private int recordId = 0;
    /**
     * Texts of the viewed record, copied from the history arrays on select and drawn by
     * drawRecord.
     */
    private String middleLine;
    private String bottomLine;
    private String topLine;
    private boolean unsupportedMode = false;
    /**
     * Set by the first select in the record view. paint then overlays the question and labels the
     * soft keys Yes and No.
     */
    private boolean confirmingDelete = false;

    public HistoryScreen(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        this.setFullScreenMode(true);
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
    }

    /**
     * Images are drawn from the top-left corner and skipped when not loaded. historyEmpty is
     * checked before state, so an empty store always shows the dialog whatever state holds.
     */
    public final void paint(Graphics graphics) {
        if (!this.unsupportedMode) {
            graphics.setFont(MainCanvas.smallFont);
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
            if (SplashCanvas.backgroundImage != null) {
                graphics.drawImage(SplashCanvas.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            }

            if (IconImages.transparentImage != null) {
                graphics.drawImage(IconImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                graphics.drawImage(IconImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            graphics.setColor(6723840);
            graphics.fillRect(0, 0, this.screenWidth, AppConstants.boldFont.getHeight() + 1);
            graphics.setColor(13369395);
            graphics.drawLine(0, AppConstants.boldFont.getHeight() + 1, this.screenWidth, AppConstants.boldFont.getHeight() + 1);
            graphics.drawLine(0, AppConstants.boldFont.getHeight() + 2, this.screenWidth, AppConstants.boldFont.getHeight() + 2);
            graphics.setFont(AppConstants.boldFont);
            graphics.setColor(16777215);
            graphics.drawString("History", this.screenWidth / 2 + 2, 0, Graphics.TOP | Graphics.HCENTER);
            graphics.setFont(MainCanvas.smallFont);
            if (!this.mainCanvas.historyEmpty) {
                if (this.state == 0) {
                    // The list is painted by the menu object held by MainCanvas, whose
                    // selectedIndex is read when a record is opened.
                    this.mainCanvas.menu.paintMenu(graphics);
                    this.drawSoftKeys(graphics, "Select", "Back");
                    return;
                }

                if (this.state == 1) {
                    if (!this.confirmingDelete) {
                        this.drawRecord(graphics);
                        this.drawSoftKeys(graphics, "Delete", "Back");
                        return;
                    }

                    if (this.confirmingDelete) {
                        // The record stays visible under the confirmation dialog.
                        this.drawRecord(graphics);
                        this.drawDialog(graphics, "Do you want to delete?");
                        this.drawSoftKeys(graphics, "Yes", "No");
                        return;
                    }
                }
            } else if (this.mainCanvas.historyEmpty) {
                this.drawDialog(graphics, "No Data Available");
                this.drawSoftKeys(graphics, "", "Back");
                return;
            }
        } else if (this.unsupportedMode) {
            graphics.setColor(0);
            graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
            graphics.setColor(255, 255, 255);
            graphics.setFont(MainCanvas.smallFont);
            graphics.drawString("Not supported in this mode", this.getWidth() / 2, this.getHeight() / 2 - MainCanvas.smallFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
            graphics.drawString("Please turn to Normal mode", this.getWidth() / 2, this.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }

    }

    /**
     * Same 128-pixel rule as BmiScreen: the notice appears only when neither side is 128.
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
     * Centres three lines: the date two plain-font heights above the vertical middle, the label at
     * the middle and the note two heights below. All three strings must have been set by a select
     * first.
     */
    private void drawRecord(Graphics graphics) {
        graphics.setColor(0);
        graphics.setFont(AppConstants.plainFont);
        graphics.drawString(this.topLine, this.screenWidth / 2, this.screenHeight / 2 - (AppConstants.plainFont.getHeight() << 1), Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(this.middleLine, this.screenWidth / 2, this.screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString(this.bottomLine, this.screenWidth / 2, this.screenHeight / 2 + (AppConstants.plainFont.getHeight() << 1), Graphics.TOP | Graphics.HCENTER);
    }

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
     * Bar geometry comes from MainCanvas's static size while the labels use this canvas's size.
     * The small font is restored at the end.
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

    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            // Right soft key: from the list or an empty store, it reconfigures the shared menu
            // with the app's main items and the last main-menu selection, then shows the main
            // canvas. From a record, it reloads history and goes back to the list, dropping any
            // pending confirmation.
            case -7:
                if (this.mainCanvas.historyEmpty) {
                    this.confirmingDelete = false;
                    this.mainCanvas.menu.configure(AppConstants.appTitle, AppConstants.menuItems, IconImages.iconImages, this.screenWidth, this.screenHeight);
                    this.mainCanvas.menu.selectedIndex = MainCanvas.lastSelection;
                    this.mainCanvas.splash.midlet.switchDisplayable(this.mainCanvas);
                } else if (!this.mainCanvas.historyEmpty) {
                    if (this.state == 0) {
                        this.confirmingDelete = false;
                        this.mainCanvas.menu.configure(AppConstants.appTitle, AppConstants.menuItems, IconImages.iconImages, this.screenWidth, this.screenHeight);
                        this.mainCanvas.menu.selectedIndex = MainCanvas.lastSelection;
                        this.mainCanvas.splash.midlet.switchDisplayable(this.mainCanvas);
                    } else if (this.state == 1) {
                        if (!this.confirmingDelete) {
                            this.mainCanvas.loadHistory();
                            this.state = 0;
                        } else if (this.confirmingDelete) {
                            this.confirmingDelete = false;
                            this.mainCanvas.loadHistory();
                            this.state = 0;
                        }
                    }
                }
                break;
            // Left soft key, select and 5 all act as select: the first press opens the record, the
            // next asks for confirmation, and the one after that deletes it.
            case -6:
            case -5:
            case Canvas.KEY_NUM5:
                if (!this.mainCanvas.historyEmpty) {
                    if (this.state == 0) {
                        this.confirmingDelete = false;
                        this.state = 1;
                        // The four arrays are indexed in parallel by the menu selection, so each
                        // must hold an entry for every selectable row.
                        this.middleLine = this.mainCanvas.historyLabels[this.mainCanvas.menu.selectedIndex];
                        this.bottomLine = this.mainCanvas.historyNotes[this.mainCanvas.menu.selectedIndex];
                        this.topLine = this.mainCanvas.historyDates[this.mainCanvas.menu.selectedIndex];
                        this.recordId = this.mainCanvas.historyIds[this.mainCanvas.menu.selectedIndex];
                    } else if (this.state == 1) {
                        if (!this.confirmingDelete) {
                            this.confirmingDelete = true;
                        } else if (this.confirmingDelete) {
                            this.state = 0;
                            this.confirmingDelete = false;
                            // Deletes by the captured id, then reloads history so the list and
                            // arrays match the store before the screen returns to state 0.
                            this.mainCanvas.historyStore.deleteRecord(this.recordId);
                            this.mainCanvas.loadHistory();
                            this.mainCanvas.splash.midlet.switchDisplayable(this);
                            this.repaint();
                        }
                    }
                }
                break;
            // Down/8 and up/2 pass the raw key code to the menu, which decides the direction. They
            // are ignored while history is empty.
            case -2:
            case Canvas.KEY_NUM8:
                if (!this.mainCanvas.historyEmpty) {
                    this.mainCanvas.menu.moveSelection(keyCode);
                }
                break;
            case -1:
            case Canvas.KEY_NUM2:
                if (!this.mainCanvas.historyEmpty) {
                    this.mainCanvas.menu.moveSelection(keyCode);
                }
        }

        // Repaints after every key, including unhandled ones.
        this.repaint();
    }
}
