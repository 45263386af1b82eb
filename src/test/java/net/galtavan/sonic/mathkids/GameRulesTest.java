/*
 * Checks the settings, question items and fitting label directly, without taps, on one game shared
 * by every test in the class. The static TempDir and BeforeAll start a single runner. Each test
 * puts its body in runner.run so it runs on the game thread, where Gdx.app is the live
 * application, and starts with fresh, which empties the shared store so counts from earlier tests
 * cannot leak in. An assertion that fails inside the step reaches the test thread as an
 * AssertionError thrown by call.
 */
package net.galtavan.sonic.mathkids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.nio.file.Path;
import java.util.Locale;
import java.util.Set;

import net.galtavan.sonic.mathkids.model.GameSettings;
import net.galtavan.sonic.mathkids.model.MathItem;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.widgets.AutoFitLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the jobs rest on, run on the game's own thread: settings, items and the fitting label. */
class GameRulesTest {
    /**
     * Static so one folder serves the runner that the whole class shares.
     */
    @TempDir
    static Path prefs;
    static GameRunner runner;

    @BeforeAll
    static void start() {
        Locale.setDefault(Locale.ENGLISH);
        runner = new GameRunner(prefs);
    }

    @AfterAll
    static void close() {
        runner.close();
    }

    static Preferences store() {
        // The same preferences name the game's settings are read from in GameJobsTest.
        return Gdx.app.getPreferences("net.galtavan.sonic.mathkids.xml");
    }

    /** Settings over an emptied store. */
    static GameSettings fresh() {
        store().clear();
        // Flushed after clearing, so a GameSettings built next finds no keys.
        store().flush();
        return new GameSettings();
    }

    @Test
    void countsAreSavedAndReadBackUnderTheSameKeys() {
        runner.run(() -> {
            GameSettings settings = fresh();
            for (boolean correct : new boolean[] {true, false}) {
                settings.recordAddition(correct, 3);
                settings.recordSubtraction(correct, 9);
                settings.recordMultiplication(correct, 1);
                settings.recordCounting(correct);
                settings.recordDivision(correct);
                settings.recordComparison(correct);
            }
            // Keys join the operation, "Answers", correct or incorrect, and the level.
            assertEquals(1, store().getLong("additionAnswers_correct_3"));
            assertEquals(1, store().getLong("subtractionAnswers_incorrect_9"));

            // A new instance reads only from the store, so matching counts prove that reads and
            // writes use the same keys.
            GameSettings again = new GameSettings();
            for (boolean correct : new boolean[] {true, false}) {
                assertEquals("1", again.getLevelCountText(Operation.ADDITION, correct, 3));
                assertEquals(1, again.getLevelCount(Operation.SUBTRACTION, correct, 9));
                assertEquals(1, again.getLevelCount(Operation.MULTIPLICATION, correct, 1));
                for (Operation mode : new Operation[] {Operation.COUNTING, Operation.DIVISION, Operation.COMPARISON}) {
                    assertEquals(1, again.getModeCount(mode, correct), mode + " " + correct);
                }
            }
            // Level answers add the correct and wrong counts: 1 + 1 = 2.
            assertEquals(2, again.getLevelAnswers(Operation.ADDITION, 3));
            assertEquals(2, again.getModeAnswers(Operation.COMPARISON));
        });
    }

    @Test
    void scoresAreClampedAtZeroAndTheirCaps() {
        runner.run(() -> {
            GameSettings settings = fresh();
            settings.recordComparison(false);
            settings.recordDivision(false);
            // A wrong answer at zero leaves the score at zero.
            assertEquals(0, settings.getComparisonScore());
            assertEquals(0, settings.getDivisionScore());
            for (int i = 0; i < 20; i++) {
                settings.recordComparison(true);
                settings.recordDivision(true);
            }
            // Twenty right answers stop comparison at 25 and division at 30.
            assertEquals(25, settings.getComparisonScore());
            assertEquals(30, settings.getDivisionScore());
            settings.recordComparison(false);
            settings.recordDivision(false);
            // One wrong answer then takes 3 off each, giving 22 and 27; a new instance shows these
            // are the stored values.
            assertEquals(22, new GameSettings().getComparisonScore());
            assertEquals(27, new GameSettings().getDivisionScore());
        });
    }

    @Test
    void starsComeFromTheShareOfCorrectAnswers() {
        runner.run(() -> {
            GameSettings settings = fresh();
            // With no answers recorded, the star count is zero or less.
            assertTrue(settings.getStars(Operation.COUNTING) <= 0);
            for (int i = 0; i < 8; i++) settings.recordCounting(true);
            for (int i = 0; i < 2; i++) settings.recordCounting(false);
            // 8 right out of 10 gives four stars; below, 3 of 3 gives five and 3 of 4 gives four.
            assertEquals(4, settings.getStars(Operation.COUNTING));
            for (int i = 0; i < 3; i++) settings.recordAddition(true, 2);
            assertEquals(5, settings.getLevelStars(Operation.ADDITION, 2));
            settings.recordAddition(false, 2);
            assertEquals(4, settings.getLevelStars(Operation.ADDITION, 2));
            // Answers on level 2 leave level 1 without stars.
            assertTrue(settings.getLevelStars(Operation.ADDITION, 1) <= 0);
        });
    }

    @Test
    void languageCyclesAndColourIsRandomOrFixed() {
        runner.run(() -> {
            GameSettings settings = fresh();
            assertEquals("en", settings.getLanguage());
            for (String next : new String[] {"ru", "uk", "en"}) {
                // Each call moves the language one step, en to ru to uk and back to en, and saves
                // it.
                settings.disableAutoTranslate();
                assertEquals(next, settings.getLanguage());
                assertEquals(next, new GameSettings().getLanguage());
            }

            // A fresh store means a random colour, and each of 20 draws must be one of the eight
            // names.
            assertTrue(settings.isRandomColor());
            Set<String> colours = Set.of("yellow", "blue", "pink", "green", "orange", "red", "purple", "dark-blue");
            for (int i = 0; i < 20; i++) assertTrue(colours.contains(settings.getResolvedColor()));
            String[] names = {"yellow", "blue", "pink", "green", "orange", "red", "purple", "dark-blue"};
            // Colours 1 to 8 map to the names in order; setting 0 brings back random.
            for (int colour = 1; colour <= 8; colour++) {
                settings.setColor(colour);
                assertFalse(settings.isRandomColor());
                assertEquals(names[colour - 1], new GameSettings().getResolvedColor());
            }
            settings.setColor(0);
            assertTrue(new GameSettings().isRandomColor());
        });
    }

    @Test
    void comparisonItemsShowSymbolsAndOthersNumbers() {
        runner.run(() -> {
            GameSettings settings = fresh();
            for (int i = 0; i < 50; i++) {
                // Fifty random comparison items: the correct text follows the sign of the
                // operands, and the three answer texts are the three symbols in some order.
                MathItem item = new MathItem(Operation.COMPARISON, 0, runner.game.atlases.getAtlas(), 0, settings);
                int sign = Long.compare(item.getFirstOperand(), item.getSecondOperand());
                assertEquals(sign < 0 ? "<" : sign > 0 ? ">" : "=", item.getCorrectAnswerText());
                assertEquals(sign, item.getComparison());
                assertEquals(Set.of("<", "=", ">"), Set.of(item.getCorrectAnswerText(), item.getWrongAnswerOneText(), item.getWrongAnswerTwoText()));
            }
            MathItem sum = new MathItem(Operation.ADDITION, 0, runner.game.atlases.getAtlas(), 1, settings);
            assertEquals(String.valueOf(sum.getFirstOperand() + sum.getSecondOperand()), sum.getCorrectAnswerText());
            // An item that is not a comparison reports 0.
            assertEquals(0, sum.getComparison());
        });
    }

    @Test
    void autoFitLabelShrinksToItsBoundsAndGrowsUpToAQuarterMore() {
        runner.run(() -> {
            AutoFitLabel label = new AutoFitLabel("0", runner.game.skins.getBlueStyle());
            // Narrow and tall, so the width is the limit the long text hits.
            label.setBounds(0, 0, 200, 1000);
            label.setText("123456789");
            assertTrue(label.getPrefWidth() <= label.getWidth() && label.getFontScaleX() < 1, "shrinks to the width");
            label.setText("1");
            // A short text grows, but to 1.25 times at most; 1.26 leaves room for float error.
            assertTrue(label.getFontScaleX() <= 1.26f && label.getFontScaleX() > 1.2f, "grows, but to 1.25 at most");
            // Wide and short, so the height is now the limit.
            label.setBounds(0, 0, 1000, 40);
            label.fitToBounds();
            assertTrue(label.getPrefHeight() <= label.getHeight(), "shrinks to the height");
        });
    }
}
