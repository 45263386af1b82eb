/*
 * Each screen is built once in the constructor and kept for the manager's lifetime, so every show
 * method only passes an existing screen to game.setScreen, and going back to a screen reuses the
 * same object. libGDX's Game calls show() on the new screen inside setScreen. Because of that,
 * showLevel, showLevelStats and showLevelComplete write fields on their target before switching,
 * and those values are already set when the screen is shown. dispose releases only the listed
 * screens that have been shown.
 */
package net.galtavan.sonic.mathkids.circles.base;

import com.badlogic.gdx.utils.Disposable;

import net.galtavan.sonic.mathkids.MathKidsGame;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.screens.ColorSelectScreen;
import net.galtavan.sonic.mathkids.screens.ExitConfirmScreen;
import net.galtavan.sonic.mathkids.screens.LevelCompleteScreen;
import net.galtavan.sonic.mathkids.screens.LevelSelectScreen;
import net.galtavan.sonic.mathkids.screens.LevelSelectScreen2;
import net.galtavan.sonic.mathkids.screens.LoadingScreen;
import net.galtavan.sonic.mathkids.screens.MainMenuScreen;
import net.galtavan.sonic.mathkids.screens.ModeSelectScreen;
import net.galtavan.sonic.mathkids.screens.NumberPadScreen;
import net.galtavan.sonic.mathkids.screens.OperationResultScreen;
import net.galtavan.sonic.mathkids.screens.ResultScreen;
import net.galtavan.sonic.mathkids.screens.ResultScreen2;

/**
 * Navigation between the game's screens.
 */
public class ScreenManager implements Disposable {

    /*
     * Configuration fields
     */

    private final MathKidsGame game;
    /**
     * Three of these fields keep their concrete type because showLevel, showLevelStats and
     * showLevelComplete write members of those classes. The rest only need the BaseScreen type for
     * setScreen and the isInitialized/dispose pair.
     */
    private final OperationResultScreen operationResultScreen;
    private final BaseScreen exitConfirmScreen;
    private final BaseScreen mainMenuScreen;
    private final BaseScreen numberPadScreen;
    private final LevelSelectScreen levelSelectScreen;
    private final BaseScreen loadingScreen;
    private final LevelCompleteScreen levelCompleteScreen;
    private final BaseScreen resultScreen;
    private final BaseScreen resultScreen2;
    private final BaseScreen colorSelectScreen;
    private final BaseScreen levelSelectScreen2;
    private final BaseScreen modeSelectScreen;

    /*
     * Constructor
     */

    public ScreenManager(MathKidsGame game) {
        // Every screen is created here, before any is shown. None has stages yet, since BaseScreen
        // creates them in show().
        this.game = game;
        this.operationResultScreen = new OperationResultScreen(game);
        this.exitConfirmScreen = new ExitConfirmScreen(game);
        this.mainMenuScreen = new MainMenuScreen(game);
        this.levelSelectScreen = new LevelSelectScreen(game);
        this.loadingScreen = new LoadingScreen(game);
        this.numberPadScreen = new NumberPadScreen(game);
        this.levelCompleteScreen = new LevelCompleteScreen(game);
        this.resultScreen = new ResultScreen(game);
        this.resultScreen2 = new ResultScreen2(game);
        this.colorSelectScreen = new ColorSelectScreen(game);
        this.levelSelectScreen2 = new LevelSelectScreen2(game);
        this.modeSelectScreen = new ModeSelectScreen(game);

    }

    /*
     * Screen specific
     */

    public void showColorSelect() {
        game.setScreen(colorSelectScreen);
    }

    public void showModeSelect() {
        game.setScreen(modeSelectScreen);
    }

    /**
     * This opens levelSelectScreen2, while showLevelStats opens the separate levelSelectScreen
     * instance.
     */
    public void showLevelSelect() {
        game.setScreen(levelSelectScreen2);
    }

    /**
     * The game screens' stat button calls this for COUNTING, COMPARISON and DIVISION.
     */
    public void showModeStats() {
        game.setScreen(resultScreen2);
    }

    /**
     * The flag goes on the screen before the switch, so it is in place when setScreen shows it.
     * The stat button in BaseGameScreen passes false.
     */
    public void showLevelStats(boolean returnToLevelSelect) {
        levelSelectScreen.setReturnToLevelSelect(returnToLevelSelect);
        game.setScreen(levelSelectScreen);
    }

    /**
     * handle life-cycle
     */
    @Override
    public void dispose() {
        // Each listed screen is disposed only once isInitialized reports that show() has run and
        // its stages exist.
        if (this.exitConfirmScreen.isInitialized()) {
            this.exitConfirmScreen.dispose();
        }
        if (this.operationResultScreen.isInitialized()) {
            this.operationResultScreen.dispose();
        }
        if (this.mainMenuScreen.isInitialized()) {
            this.mainMenuScreen.dispose();
        }
        if (this.levelSelectScreen.isInitialized()) {
            this.levelSelectScreen.dispose();
        }
        if (this.numberPadScreen.isInitialized()) {
            this.numberPadScreen.dispose();
        }
        if (this.resultScreen2.isInitialized()) {
            this.resultScreen2.dispose();
        }
        if (this.resultScreen.isInitialized()) {
            this.resultScreen.dispose();
        }
        if (this.colorSelectScreen.isInitialized()) {
            this.colorSelectScreen.dispose();
        }
        if (this.levelSelectScreen2.isInitialized()) {
            this.levelSelectScreen2.dispose();
        }
        if (this.modeSelectScreen.isInitialized()) {
            this.modeSelectScreen.dispose();
        }
        if (this.levelCompleteScreen.isInitialized()) {
            this.levelCompleteScreen.dispose();
        }
    }

    public void showExitConfirm() {
        game.setScreen(exitConfirmScreen);
    }

    /**
     * Shows the game screen for the current operation
     */
    public void showGame() {
        // COUNTING shows numberPadScreen, COMPARISON shows resultScreen, and every other operation
        // shows operationResultScreen.
        game.setScreen(game.operation == Operation.COUNTING
                ? this.numberPadScreen
                : game.operation == Operation.COMPARISON
                        ? this.resultScreen
                        : this.operationResultScreen);
    }

    /**
     * The level is set and dragCount is cleared before the switch. For example, showLevel(5) opens
     * operationResultScreen on level 5 with dragCount 0.
     */
    public void showLevel(int level) {
        operationResultScreen.level = level;
        operationResultScreen.dragCount = 0;
        game.setScreen(this.operationResultScreen);
    }

    public void showLoading() {
        game.setScreen(this.loadingScreen);
    }

    public void showMainMenu() {
        game.setScreen(this.mainMenuScreen);
    }

    public void showLevelComplete(int level) {
        // start with next number
        this.levelCompleteScreen.level = level + 1;
        // The level is the given one plus one. For example, 3 opens level 4.
        game.setScreen(this.levelCompleteScreen);
    }

}
