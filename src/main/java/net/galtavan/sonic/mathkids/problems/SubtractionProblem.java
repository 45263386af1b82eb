/*
 * Builds a subtraction question for a numeric level in the same shape as the addition builder. The
 * constructor picks per-level ranges, generateOperands draws minuend and subtrahend and stores
 * their difference, and generateOptions turns that difference into two distinct wrong answers.
 * Below level 5 the difference is always positive; from level 5 on, the second operand can exceed
 * the first, so zero and negative answers appear. The draw repeats until the answer differs from
 * excluded and its absolute value is within maxResult.
 */
package net.galtavan.sonic.mathkids.problems;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

import java.util.Arrays;

public class SubtractionProblem extends Problem {
    private final int level;

    public SubtractionProblem(int level, int excluded) {
        this.level = level;
        // A zero answer at level 5 and above still gets two nonzero wrong answers, because
        // generateOptions adds no neighbours for it and rejects zero in the random draws.
        do {
            switch (level) {
                case 1:
                    generateOperands(2, 9, 1, 9);
                    generateOptions(1, 2);
                    break;
                case 2:
                    generateOperands(3, 20, 2, 20);
                    generateOptions(1, 2);
                    break;
                case 3:
                    generateOperands(4, 50, 3, 50);
                    generateOptions(2, 3);
                    break;
                case 4:
                    generateOperands(10, 75, 5, 75);
                    generateOptions(2, 3);
                    break;
                case 5:
                    generateOperands(20, 100,10, 100);
                    generateOptions(2, 5);
                    break;
                case 6:
                    generateOperands(50, 250, 50, 250);
                    generateOptions(2, 5);
                    break;
                case 7:
                    generateOperands(100, 500, 50, 500);
                    generateOptions(2, 10);
                    break;
                case 8:
                    // The minuend's own bounds are drawn once per outer pass, so one pass might
                    // use -40 to 200 against a subtrahend of 10 to 100.
                    generateOperands(MathUtils.random(-100, -20), MathUtils.random(50, 250), 10, 100);
                    generateOptions(2, 4);
                    break;
                default:
                    generateOperands(MathUtils.random(-1000, -100), MathUtils.random(100, 1000), 100, 1000);
                    generateOptions(2, 15);
                    break;
            }
        } while (correctAnswer == excluded || Math.abs(correctAnswer) > maxResult(level));
    }

    /**
     * The loop test only caps the difference from above; large negative differences are caught by
     * the absolute-value check in the constructor.
     */
    private void generateOperands(int minF, int maxF, int minS, int maxS) {
        do {
            firstOperand = MathUtils.random(minF, maxF);
            // Below level 5 the subtrahend is redrawn until it is smaller than the minuend; for
            // example, at level 1 a minuend of 4 accepts only 1, 2 or 3. Each minuend minimum
            // exceeds its subtrahend minimum, so a smaller value always exists.
            if (level < 5)
                do {
                    secondOperand = MathUtils.random(minS, maxS);
                } while (firstOperand <= secondOperand);
            else {
                secondOperand = MathUtils.random(minS, maxS);
            }
        } while ((correctAnswer = firstOperand - secondOperand) >= maxResult(level));
    }

    /**
     * Uses the same pool logic as the addition builder: round neighbours when the difference ends
     * in 0 (beyond 20) or 5 (beyond 10), one random offset, and a second random offset only
     * without neighbours. Example: difference 15 gives 10 and 20 plus one random value such as 13.
     */
    private void generateOptions(int min, int max) {
        IntArray options = new IntArray(2);
        boolean neighboursAdded = false;

        // Round-number neighbours of the answer serve as wrong answers
        if (Math.abs(correctAnswer) > 20 && Math.abs(correctAnswer % 10) == 0) {
            options.add(correctAnswer + 10);
            options.add(correctAnswer - 10);
            options.sort();
            neighboursAdded = true;
        }
        if (Math.abs(correctAnswer) > 10 && Math.abs(correctAnswer % 10) == 5) {
            options.add(correctAnswer + 5);
            options.add(correctAnswer - 5);
            options.sort();
            neighboursAdded = true;
        }

        do {
            wrongAnswerOne = correctAnswer + MathUtils.random(min, max) * MathUtils.randomSign();
        } while (wrongAnswerOne == correctAnswer || wrongAnswerOne == 0);
        options.add(wrongAnswerOne);

        // A second random wrong answer only when no round-number neighbours were added
        if (!neighboursAdded) {
            do {
                wrongAnswerTwo = correctAnswer + MathUtils.random(min, max) * MathUtils.randomSign();
            } while (wrongAnswerTwo == correctAnswer || options.contains(wrongAnswerTwo) || wrongAnswerTwo == 0);
            options.add(wrongAnswerTwo);
        }

        options.shuffle();
        // Duplicate removal still leaves at least two entries, since the two neighbours differ
        // from each other and the second random draw avoids values already pooled.
        options = new IntArray(Arrays.stream(options.toArray()).distinct().toArray());

        wrongAnswerOne = options.get(0);
        wrongAnswerTwo = options.get(1);
    }

    /**
     * The caps differ from the addition table at levels 4 to 6 and 8, for example 75 at level 4;
     * level 7 is listed but returns the same 1000 as unlisted levels.
     */
    private int maxResult(int level) {
        switch (level) {
            case 1:
                return 10;
            case 2:
                return 20;
            case 3:
                return 50;
            case 4:
                return 75;
            case 5:
                return 100;
            case 6:
                return 250;
            case 8:
                return 100;
            case 7:
                return 500;
            default:
                return 1000;
        }

    }
}
