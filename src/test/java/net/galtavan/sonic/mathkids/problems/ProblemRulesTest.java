/*
 * Draws each of six problem generators many times and checks its arithmetic, its ranges and its
 * wrong answers. Each test builds its generator per level, table or score through eachDraw, which
 * runs the shared distinctness checks before the test's own lambda. The shared libGDX random is
 * reseeded before every test, so each run repeats the same draws.
 */
package net.galtavan.sonic.mathkids.problems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.MathUtils;

import java.util.Set;
import java.util.function.IntFunction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The six generators: their ranges, the excluded answer and the wrong answers. */
class ProblemRulesTest {
    /**
     * Problems drawn per configuration, so the nine addition levels alone check 3600 problems.
     */
    static final int DRAWS = 400;

    @BeforeEach
    void seed() {
        // Reseeding the shared generator before each test makes any failing draw reproducible
        // whatever order the tests run in.
        MathUtils.random.setSeed(7);
    }

    /** Checks what every generator promises: the answer is not the excluded one, and the two wrong
     * answers differ from it and from each other. */
    static void wrongAnswersDistinct(Problem p, int excluded) {
        assertNotEquals(excluded, p.getCorrectAnswer(), p.toString());
        assertNotEquals(p.getCorrectAnswer(), p.getWrongAnswerOne(), p.toString());
        assertNotEquals(p.getCorrectAnswer(), p.getWrongAnswerTwo(), p.toString());
        assertNotEquals(p.getWrongAnswerOne(), p.getWrongAnswerTwo(), p.toString());
    }

    /**
     * Used only by the addition, subtraction and division tests; comparison answers are the signs
     * -1, 0 and 1, so a zero wrong answer is expected there.
     */
    static void nonZeroWrongAnswers(Problem p) {
        assertTrue(p.getWrongAnswerOne() != 0 && p.getWrongAnswerTwo() != 0, p.toString());
    }

    /**
     * The excluded value goes both to the constructor and to the distinctness check, so the
     * generator itself must avoid it.
     */
    static void eachDraw(IntFunction<Problem> make, int excluded, java.util.function.Consumer<Problem> check) {
        for (int i = 0; i < DRAWS; i++) {
            Problem p = make.apply(excluded);
            wrongAnswersDistinct(p, excluded);
            check.accept(p);
        }
    }

    @Test
    void additionStaysWithinEachLevelsCap() {
        // Indexed by level minus one; levels 8 and 9 have caps 250 and 1000 and may have
        // non-positive operands.
        int[] caps = {10, 20, 50, 100, 200, 500, 1000, 250, 1000};
        for (int level = 1; level <= 9; level++) {
            int cap = caps[level - 1];
            // An effectively final copy of the loop variable, so the lambdas can capture it.
            int lv = level;
            eachDraw(excluded -> new AdditionProblem(lv, excluded), 7, p -> {
                assertEquals(p.getFirstOperand() + p.getSecondOperand(), p.getCorrectAnswer());
                // The answer must be strictly below cap but may reach minus cap, e.g. level 1
                // allows -10 to 9.
                assertTrue(p.getCorrectAnswer() < cap && Math.abs(p.getCorrectAnswer()) <= cap, p.toString());
                if (lv < 8) assertTrue(p.getFirstOperand() > 0 && p.getSecondOperand() > 0, p.toString());
                nonZeroWrongAnswers(p);
            });
        }
    }

    @Test
    void subtractionStaysPositiveBelowLevelFiveAndWithinCaps() {
        int[] caps = {10, 20, 50, 75, 100, 250, 500, 100, 1000};
        for (int level = 1; level <= 9; level++) {
            int cap = caps[level - 1];
            int lv = level;
            eachDraw(excluded -> new SubtractionProblem(lv, excluded), 3, p -> {
                assertEquals(p.getFirstOperand() - p.getSecondOperand(), p.getCorrectAnswer());
                assertTrue(p.getCorrectAnswer() < cap && Math.abs(p.getCorrectAnswer()) <= cap, p.toString());
                // Only levels 1 to 4 demand a positive difference; from level 5 on, a negative
                // answer passes if its magnitude is within the cap.
                if (lv < 5) assertTrue(p.getCorrectAnswer() > 0, p.toString());
                nonZeroWrongAnswers(p);
            });
        }
    }

    @Test
    void multiplicationDrillsOneTableOrMixes() {
        for (int table = 1; table <= 9; table++) {
            int t = table;
            eachDraw(excluded -> new MultiplicationProblem(t, excluded), 12, p -> {
                assertEquals(p.getFirstOperand() * p.getSecondOperand(), p.getCorrectAnswer());
                assertTrue(p.getSecondOperand() >= 1 && p.getSecondOperand() <= 9, p.toString());
                // Tables 1 to 8 fix the first operand at table plus one, so table 1 drills twos
                // and table 8 nines; table 9 mixes 2 to 9.
                if (t < 9) assertEquals(t + 1, p.getFirstOperand());
                else assertTrue(p.getFirstOperand() >= 2 && p.getFirstOperand() <= 9, p.toString());
                // Only the first wrong answer must lie within 3 of the product; the second is
                // checked just for distinctness.
                assertTrue(Math.abs(p.getWrongAnswerOne() - p.getCorrectAnswer()) <= 3, p.toString());
            });
        }
    }

    @Test
    void divisionIsExactAndGrowsWithTheScore() {
        // Rows are score, largest dividend, largest divisor; score 20 expects a dividend of at
        // most 200 and a divisor of at most 50.
        int[][] ranges = {{0, 32, 8}, {10, 99, 20}, {20, 200, 50}, {30, 1000, 100}};
        for (int[] range : ranges) {
            eachDraw(excluded -> new DivisionProblem(excluded, range[0]), 4, p -> {
                // The dividend must equal divisor times quotient, so no draw leaves a remainder.
                assertEquals(p.getFirstOperand(), p.getSecondOperand() * p.getCorrectAnswer(), p.toString());
                assertTrue(p.getCorrectAnswer() >= 2, p.toString());
                assertTrue(p.getFirstOperand() <= range[1] && p.getSecondOperand() <= range[2], p.toString());
                nonZeroWrongAnswers(p);
            });
        }
    }

    @Test
    void comparisonAnswersAreTheThreeSignsAndRangesGrowWithTheScore() {
        // Rows are score, smallest and largest operand; excluding 0 means the answer is never
        // equal, so the two operands always differ.
        int[][] ranges = {{0, 1, 15}, {5, 10, 50}, {10, 25, 99}, {25, 75, 255}};
        for (int[] range : ranges) {
            eachDraw(excluded -> new ComparisonProblem(excluded, range[0]), 0, p -> {
                assertEquals(Integer.compare(p.getFirstOperand(), p.getSecondOperand()), p.getCorrectAnswer());
                // Set equality proves the three answers are exactly -1, 0 and 1 with none
                // repeated.
                assertEquals(Set.of(-1, 0, 1), Set.of(p.getCorrectAnswer(), p.getWrongAnswerOne(), p.getWrongAnswerTwo()));
                for (int operand : new int[] {p.getFirstOperand(), p.getSecondOperand()}) {
                    assertTrue(operand >= range[1] && operand <= range[2], p.toString());
                }
            });
        }
    }

    @Test
    void countingAnswersAreOneToTwentyOneWithNearbyWrongAnswers() {
        eachDraw(NeighborProblem::new, 10, p -> {
            assertTrue(p.getCorrectAnswer() >= 1 && p.getCorrectAnswer() <= 21, p.toString());
            for (int wrong : new int[] {p.getWrongAnswerOne(), p.getWrongAnswerTwo()}) {
                // An answer of 1 allows wrong answers 0, 2, 3 or 4, never a negative one.
                assertTrue(wrong >= 0 && Math.abs(wrong - p.getCorrectAnswer()) <= 3, p.toString());
            }
        });
    }
}
