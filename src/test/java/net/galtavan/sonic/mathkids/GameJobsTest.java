/*
 * Drives the real game through whole user jobs by tapping, dragging and pressing keys at fixed
 * world points. It then checks which screen is showing, what the stage's actors hold and what
 * reached the saved preferences. Each test gets its own empty preferences folder, and runner is
 * set by start or built directly, then closed after every test. Helpers turn a point array or a
 * level slot into a runner tap, and find atlas images, number cards and labels by walking the
 * stage. answer drops a card and waits for the round to move on. Steps depend on their order,
 * because every tap renders 0.6 s of frames before the next step.
 */
package net.galtavan.sonic.mathkids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.galtavan.sonic.mathkids.ads.AdsAndShare;
import net.galtavan.sonic.mathkids.model.GameSettings;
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
import net.galtavan.sonic.mathkids.widgets.AnimatedNumberLabel;
import net.galtavan.sonic.mathkids.widgets.AutoFitLabel;
import net.galtavan.sonic.mathkids.widgets.LockedDragSource;
import net.galtavan.sonic.mathkids.widgets.NumberCard;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test a job, each on the real game started in a window with saved settings of its own. */
class GameJobsTest {
    // Centres of what the screens place, in the 1080x1920 world.
    static final float[] BACK = {112, 1807}, STAT = {967, 1807};
    /**
     * Main menu points, tapped only once the runner has settled on the main menu.
     */
    static final float[] PLAY = {540, 390}, EXIT = {967, 1817}, SOUND = {822, 946}, SHARE = {335, 885},
            LANGUAGE = {221, 458}, COLOUR = {572, 979}, RATE = {200, 685};
    /**
     * Mode select points, tapped after PLAY; modeSelectStartsRoundsOrLevelSelect pairs each of
     * them with the screen it opens.
     */
    static final float[] ADDITION = {300, 1400}, MULTIPLICATION = {300, 975}, COUNTING = {300, 550},
            SUBTRACTION = {780, 1300}, DIVISION = {780, 875}, COMPARISON = {780, 450};
    /**
     * Yes and no on the exit dialog, and on the level complete screen.
     */
    static final float[] EXIT_YES = {302, 835}, EXIT_NO = {777, 835}, NEXT_YES = {302, 435}, NEXT_NO = {777, 435};

    /**
     * JUnit gives each test a new empty folder, so saved settings never carry over from one test
     * to the next; savedSettingsAreReadBackAfterRestart uses the same folder for both of its
     * runners within one test.
     */
    @TempDir
    Path prefs;
    /**
     * Null until start or a direct construction, and set back to null once a test has closed it
     * itself.
     */
    GameRunner runner;

    @BeforeAll
    static void english() {
        // Fixes the JVM default locale before any game starts, so every test begins under the same
        // locale on any machine; the start test expects the English play button.
        Locale.setDefault(Locale.ENGLISH);
    }

    @AfterEach
    void close() {
        // A test that fails before starting, or that has already closed its runner, leaves runner
        // null.
        if (runner != null) runner.close();
    }

    GameRunner start() {
        // Stored in the field so close can find it after the test.
        runner = new GameRunner(prefs);
        return runner;
    }

    GameSettings settings() {
        // The live settings object of the running game; its getters are called here from the test
        // thread, not through call.
        return runner.game.settings;
    }

    void tap(float[] point) {
        runner.tap(point[0], point[1]);
    }

    /** Level select slot n (1 to 9), three to a row from the top. */
    void level(int n) {
        // Worked example: n = 5 gives x = 225 + 315 * 1 = 540 and y = 1124 - 300 * 1 = 824; n = 9
        // gives (855, 524).
        runner.tap(225 + 315 * ((n - 1) % 3), 1124 - 300 * ((n - 1) / 3));
    }

    static String region(Image image) {
        // Yields an empty string when the drawable is not a TextureRegionDrawable or its region
        // does not come from an atlas, so callers can compare with equals without a null check.
        Object region = image.getDrawable() instanceof TextureRegionDrawable
                ? ((TextureRegionDrawable) image.getDrawable()).getRegion() : null;
        return region instanceof TextureAtlas.AtlasRegion ? ((TextureAtlas.AtlasRegion) region).name : "";
    }

    int count(String region) {
        int n = 0;
        // find snapshots the stage on the game thread, and each region name is then read there too
        // through call.
        for (Image image : runner.find(Image.class)) {
            if (region.equals(runner.call(() -> region(image)))) n++;
        }
        return n;
    }

    static String text(Actor label) {
        // Throws ClassCastException for any actor that is not an AnimatedNumberLabel.
        return ((AnimatedNumberLabel) label).getText().toString();
    }

    NumberCard tile(boolean right) {
        // Returns the first matching card in depth-first order, so when there are several wrong
        // cards the earliest one on the stage is always used.
        for (NumberCard card : runner.find(NumberCard.class)) {
            if (card.isCorrect() == right) return card;
        }
        throw new AssertionError("no " + right + " tile");
    }

    String tileText(NumberCard card) {
        // Child 1 of a card is read as its number label.
        return runner.call(() -> text(card.getChildren().get(1)));
    }

    /** The two operand labels of a round, left then right. */
    List<String> operands() {
        List<String> values = new ArrayList<>();
        for (AnimatedNumberLabel label : runner.find(AnimatedNumberLabel.class)) {
            // Labels inside a NumberCard are answer tiles; the rest, in stage order, are the
            // operands.
            if (!(label.getParent() instanceof NumberCard)) values.add(runner.call(() -> text(label)));
        }
        return values;
    }

    void answer(boolean right) {
        // Counting rounds take a lower drop y, 570 against 645; x is 372 in both cases, and the
        // card's position is what lands there.
        float y = runner.game.operation == Operation.COUNTING ? 570 : 645;
        runner.drag(tile(right), 372, y);
        // Lets the feedback play and the next round appear before the test reads anything.
        runner.advance(2.5f);
    }

    void openRound(float[] mode, int level) {
        tap(PLAY);
        tap(mode);
        // Level 0 skips the slot tap, for modes whose round opens straight from mode select.
        if (level > 0) level(level);
        runner.advance(2);
    }

    @Test
    void startShowsLoadingThenMainMenu() {
        start();
        // Captured by the runner as soon as the screen manager exists, before it advances to the
        // main menu.
        assertInstanceOf(LoadingScreen.class, runner.firstScreen);
        assertInstanceOf(MainMenuScreen.class, runner.screen());
        assertEquals(1, count("play_en_up"));
    }

    @Test
    void mainMenuLeadsEverywhereAndSavesSoundAndLanguage() {
        List<String> shared = new ArrayList<>();
        // Built directly rather than through start, so the ads object can record shares into the
        // list.
        runner = new GameRunner(prefs, new AdsAndShare() {
            @Override
            public void shareApp() {
                shared.add("app");
            }
        });
        Net net = Gdx.net;
        // Swaps Gdx.net on the game thread for a proxy that appends every openURI argument to the
        // same list, so the order of share and rate can be checked; the finally block puts the
        // real one back.
        runner.run(() -> Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class},
                (proxy, method, args) -> method.getName().equals("openURI") && shared.add((String) args[0])));
        try {
            tap(PLAY);
            assertInstanceOf(ModeSelectScreen.class, runner.screen());
            tap(BACK);
            tap(COLOUR);
            assertInstanceOf(ColorSelectScreen.class, runner.screen());
            tap(BACK);
            tap(EXIT);
            assertInstanceOf(ExitConfirmScreen.class, runner.screen());
            tap(EXIT_NO);
            // ESCAPE on the main menu opens the exit dialog again, as exitConfirmGoesBackOrQuits
            // also shows.
            runner.key(Input.Keys.ESCAPE);
            assertInstanceOf(ExitConfirmScreen.class, runner.screen());
            tap(EXIT_NO);

            tap(SOUND);
            assertFalse(settings().isSoundEnabled());
            // Read from the store with true as the default, so a missing key fails the check.
            assertFalse(Gdx.app.getPreferences("net.galtavan.sonic.mathkids.xml").getBoolean("soundEnabled", true));
            tap(SOUND);
            assertTrue(settings().isSoundEnabled());

            tap(LANGUAGE);
            // Language goes en, ru, uk, so two taps from English end on uk.
            assertEquals("ru", settings().getLanguage());
            assertEquals(1, count("play_ru_up"));
            tap(LANGUAGE);
            assertEquals("uk", Gdx.app.getPreferences("net.galtavan.sonic.mathkids.xml").getString("language"));

            tap(SHARE);
            tap(RATE);
            // The share call comes first and the opened link second, matching the tap order.
            assertEquals(List.of("app", "market://details?id=com.example.mathkids"), shared);
        } finally {
            Gdx.net = net;
        }
    }

    @Test
    void colourSelectSavesColourAndSwapsBackground() {
        start();
        tap(COLOUR);
        // The swatch at this point is expected to save as green.
        runner.tap(540, 801);
        assertEquals("green", Gdx.app.getPreferences("net.galtavan.sonic.mathkids.xml").getString("colorSuffix"));
        Texture green = runner.game.assetLoader.get("bg-green.png", Texture.class);
        // Index 3 of the multiplexer's processors is taken as the background stage (the UI stage
        // sits at index 2, per GameRunner.ui), and its first actor as the background image.
        Image background = (Image) runner.call(() -> ((com.badlogic.gdx.scenes.scene2d.Stage)
                ((com.badlogic.gdx.InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(3)).getActors().get(0));
        assertEquals(green, ((TextureRegionDrawable) background.getDrawable()).getRegion().getTexture());
        tap(BACK);
        assertInstanceOf(MainMenuScreen.class, runner.screen());
    }

    @Test
    void exitConfirmGoesBackOrQuits() {
        start();
        tap(EXIT);
        runner.key(Input.Keys.ESCAPE);
        assertInstanceOf(MainMenuScreen.class, runner.screen());
        runner.key(Input.Keys.ESCAPE);
        assertInstanceOf(ExitConfirmScreen.class, runner.screen());
        // touch, not tap, because the application is shutting down and the frames tap renders
        // would have no game to run on.
        runner.touch(EXIT_YES[0], EXIT_YES[1]);
        runner.awaitExit();
        assertFalse(runner.running());
    }

    @Test
    void modeSelectStartsRoundsOrLevelSelect() {
        start();
        tap(PLAY);
        // Kept so the test can check it was emptied once mode select showed again.
        Stage firstShow = runner.call(GameRunner::ui);
        Object[][] modes = {{COUNTING, NumberPadScreen.class}, {COMPARISON, ResultScreen.class},
                {DIVISION, OperationResultScreen.class}, {ADDITION, LevelSelectScreen2.class},
                {SUBTRACTION, LevelSelectScreen2.class}, {MULTIPLICATION, LevelSelectScreen2.class}};
        for (Object[] mode : modes) {
            tap((float[]) mode[0]);
            runner.advance(1);
            assertInstanceOf((Class<?>) mode[1], runner.screen());
            tap(BACK);
            assertInstanceOf(ModeSelectScreen.class, runner.screen());
        }
        // Multiplication was the last mode tapped, so the operation field holds it.
        assertEquals(Operation.MULTIPLICATION, runner.game.operation);
        // Showing mode select again disposed the stage of its first show, which clears it.
        assertEquals(0, firstShow.getActors().size);
        tap(BACK);
        assertInstanceOf(MainMenuScreen.class, runner.screen());
    }

    @Test
    void levelSelectOpensLevelsTablesAndStatistics() {
        start();
        openRound(ADDITION, 4);
        // The same screen object comes back when other levels and modes open, so its level field
        // shows what the later taps chose.
        OperationResultScreen round = (OperationResultScreen) runner.screen();
        assertEquals(4, round.level);
        tap(BACK);
        tap(BACK);
        tap(MULTIPLICATION);
        level(3);
        runner.advance(2);
        assertEquals(3, round.level);
        // Level 3 of multiplication shows a left operand of 4.
        assertEquals("4", operands().get(0));
        tap(BACK);
        level(9);
        runner.advance(2);
        assertEquals(9, round.level);
        tap(BACK);
        tap(STAT);
        assertInstanceOf(LevelSelectScreen.class, runner.screen());
        tap(BACK);
        assertInstanceOf(LevelSelectScreen2.class, runner.screen());
        tap(BACK);
        assertInstanceOf(ModeSelectScreen.class, runner.screen());
    }

    @Test
    void answerRoundRecordsAnswersAndLeadsToStatistics() {
        start();
        openRound(ADDITION, 2);
        List<String> ab = operands();
        String right = tileText(tile(true));
        // The correct tile holds the sum of the two operands.
        assertEquals(Integer.parseInt(ab.get(0)) + Integer.parseInt(ab.get(1)), Integer.parseInt(right));
        answer(true);
        assertEquals(1, settings().getLevelCount(Operation.ADDITION, true, 2));
        // A right answer starts a new round with a different correct tile.
        assertNotEquals(right, tileText(tile(true)));
        answer(false);
        assertEquals(1, settings().getLevelCount(Operation.ADDITION, false, 2));

        NumberCard card = tile(true);
        // Dropped away from the drop point, the card returns to its stored position, and the
        // answer count stays at 2.
        runner.drag(card, 700, 1000);
        runner.advance(1);
        assertEquals(card.position.x, card.getX(), 0.01);
        assertEquals(card.position.y, card.getY(), 0.01);
        assertEquals(2, settings().getLevelAnswers(Operation.ADDITION, 2));

        tap(STAT);
        assertInstanceOf(LevelSelectScreen.class, runner.screen());
        tap(BACK);
        assertInstanceOf(OperationResultScreen.class, runner.screen());
        tap(BACK);
        assertInstanceOf(LevelSelectScreen2.class, runner.screen());
    }

    @Test
    void comparisonRoundShowsSymbolsAndMovesScore() {
        start();
        openRound(COMPARISON, 0);
        // Renders 4 more seconds of frames before the symbol tiles are read.
        runner.advance(4);
        Set<String> symbols = new HashSet<>();
        for (NumberCard card : runner.find(NumberCard.class)) symbols.add(tileText(card));
        assertEquals(Set.of("<", "=", ">"), symbols);
        List<String> ab = operands();
        int sign = Integer.compare(Integer.parseInt(ab.get(0)), Integer.parseInt(ab.get(1)));
        assertEquals(sign < 0 ? "<" : sign > 0 ? ">" : "=", tileText(tile(true)));
        answer(true);
        // One right answer raises the score to 2, and a wrong one then lowers it to 0, not below.
        assertEquals(2, settings().getComparisonScore());
        answer(false);
        assertEquals(0, settings().getComparisonScore());
        assertEquals(2, settings().getModeAnswers(Operation.COMPARISON));
    }

    int fruit() {
        int n = 0;
        for (LockedDragSource item : runner.find(LockedDragSource.class)) {
            // Only draggable items inside a Table are counted as fruit.
            if (item.getParent() instanceof Table) n++;
        }
        return n;
    }

    @Test
    void countingRoundShowsAsManyFruitAsTheAnswer() {
        start();
        openRound(COUNTING, 0);
        assertEquals(Integer.parseInt(tileText(tile(true))), fruit());
        answer(true);
        answer(false);
        assertEquals(1, settings().getModeCount(Operation.COUNTING, true));
        assertEquals(1, settings().getModeCount(Operation.COUNTING, false));
        assertEquals(Integer.parseInt(tileText(tile(true))), fruit());
    }

    @Test
    void levelStatisticsShowCountsAndStars() {
        start();
        runner.run(() -> {
            // Recorded on the game thread before the round opens, so the statistics screen reads
            // them.
            for (int i = 0; i < 4; i++) settings().recordSubtraction(true, 3);
            settings().recordSubtraction(false, 3);
        });
        openRound(SUBTRACTION, 3);
        tap(STAT);
        List<String> counts = new ArrayList<>();
        for (AutoFitLabel label : runner.find(AutoFitLabel.class)) counts.add(runner.call(() -> label.getText().toString()));
        // Two labels per level, correct then wrong: levels 1 and 2 are zero, level 3 holds 4 and
        // 1, and level 4 is zero.
        assertEquals(List.of("0", "0", "0", "0", "4", "1", "0", "0"), counts.subList(0, 8));
        // 4 right out of 5 gives four stars.
        assertEquals(4, count("star_on"));
        tap(BACK);
        assertInstanceOf(OperationResultScreen.class, runner.screen());
    }

    @Test
    void modeResultsShowCountsAndStars() {
        start();
        runner.run(() -> {
            for (int i = 0; i < 3; i++) settings().recordDivision(true);
            settings().recordDivision(false);
        });
        openRound(DIVISION, 0);
        tap(STAT);
        runner.advance(2);
        assertInstanceOf(ResultScreen2.class, runner.screen());
        List<String> counts = new ArrayList<>();
        for (AnimatedNumberLabel label : runner.find(AnimatedNumberLabel.class)) counts.add(runner.call(() -> text(label)));
        assertEquals(List.of("3", "1"), counts);
        // 3 right out of 4 gives four big stars.
        assertEquals(4, count("big_star_on"));
        tap(BACK);
        assertInstanceOf(OperationResultScreen.class, runner.screen());
    }

    @Test
    void levelCompleteShowsStarsAndLeadsOn() {
        start();
        openRound(ADDITION, 1);
        // Twenty right answers complete the level, and all of them right gives five stars.
        for (int i = 0; i < 20; i++) answer(true);
        assertInstanceOf(LevelCompleteScreen.class, runner.screen());
        assertEquals(5, count("big_star_on"));
        tap(NEXT_NO);
        // NEXT_NO replays the same level after a transition, so the test waits for the round
        // screen to return.
        OperationResultScreen round = runner.advanceUntil(OperationResultScreen.class);
        assertEquals(1, round.level);
        for (int i = 0; i < 20; i++) answer(true);
        tap(NEXT_YES);
        runner.advance(2);
        assertEquals(2, round.level);
        assertInstanceOf(OperationResultScreen.class, runner.screen());
    }

    @Test
    void savedSettingsAreReadBackAfterRestart() {
        start();
        tap(SOUND);
        tap(LANGUAGE);
        tap(COLOUR);
        // The swatch at this point is expected to save as dark-blue.
        runner.tap(864, 477);
        tap(BACK);
        openRound(MULTIPLICATION, 5);
        answer(true);
        // Closing ends the first game so the second runner reads the settings back from the same
        // folder.
        runner.close();
        runner = null;

        start();
        assertFalse(settings().isSoundEnabled());
        assertEquals("ru", settings().getLanguage());
        assertEquals("dark-blue", settings().getResolvedColor());
        assertEquals(1, settings().getLevelCount(Operation.MULTIPLICATION, true, 5));
        assertEquals(1, count("play_ru_up"));
    }
}
