/*
 * Builds an addition question for a numeric level. The constructor picks operand ranges and a
 * wrong-answer spread per level, generateOperands draws the two addends under the level's result
 * cap, and generateOptions derives two distinct wrong answers from the sum. Both helpers write
 * into the inherited fields, so generateOperands must run before generateOptions. The whole draw
 * repeats until the sum differs from excluded and stays within maxResult. Any level outside 1 to 8
 * falls to the widest, partly negative range.
 */
package net.galtavan.sonic.mathkids.problems;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

import java.util.Arrays;

public class AdditionProblem extends Problem {
    private final int level;

    public AdditionProblem(int level, int excluded) {
        this.level = level;

        // The outer loop redraws operands and options together, so the wrong answers always belong
        // to the accepted sum; excluded is a sum value the caller does not want returned.
        do {
            switch (level) {
                case 1:
                    generateOperands(2, 9, 1, 9);
                    generateOptions(1, 2);
                    break;
                case 2:
                    generateOperands(4, 20, 3, 20);
                    generateOptions(1, 2);
                    break;
                case 3:
                    generateOperands(10, 50, 7, 50);
                    generateOptions(2, 3);
                    break;
                case 4:
                    generateOperands(11, 75, 11, 75);
                    generateOptions(2, 3);
                    break;
                case 5:
                    generateOperands(20, 100, 20, 100);
                    generateOptions(2, 5);
                    break;
                case 6:
                    generateOperands(50, 250, 35, 250);
                    generateOptions(2, 5);
                    break;
                case 7:
                    generateOperands(100, 500, 50, 500);
                    generateOptions(2, 10);
                    break;
                case 8:
                    // The first operand's range is itself random and is chosen once per outer
                    // pass, for example -60 to 130, so sums can be negative; maxResult caps them
                    // at 250.
                    generateOperands(MathUtils.random(-100, -20), MathUtils.random(50, 250), 50, 100);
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
     * Draws both addends from inclusive ranges and retries until their sum is below
     * maxResult(level); the loop test stores the sum in correctAnswer as a side effect. Example at
     * level 1: 6 + 5 = 11 is rejected and 6 + 3 = 9 is kept.
     */
    private void generateOperands(int minF, int maxF, int minS, int maxS) {
        do {
            firstOperand = MathUtils.random(minF, maxF);
            secondOperand = MathUtils.random(minS, maxS);
        } while ((correctAnswer = firstOperand + secondOperand) >= maxResult(level));
    }

    /**
     * Builds a pool of candidate wrong answers and keeps the first two after shuffling. min and
     * max bound the random offset from the sum, and randomSign puts it above or below. Example:
     * sum 40 gives neighbours 30 and 50 plus one random value such as 37, and two of these three
     * become the wrong answers.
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
        // Math.abs on the remainder lets negative sums match too: -35 % 10 is -5, so -35 yields
        // neighbours -30 and -40.
        if (Math.abs(correctAnswer) > 10 && Math.abs(correctAnswer % 10) == 5) {
            options.add(correctAnswer + 5);
            options.add(correctAnswer - 5);
            options.sort();
            neighboursAdded = true;
        }

        // Every caller passes a min of at least 1, so the offset is never zero and the loop
        // repeats only when the candidate is zero.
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
        // Duplicates are removed because the random value can equal a neighbour, for example sum
        // 40 with offset +10 gives 50. The pool still holds at least two distinct values, so
        // get(1) finds an entry.
        options = new IntArray(Arrays.stream(options.toArray()).distinct().toArray());

        // Both wrong answers are read back by index, so both fields are reassigned even when
        // neighboursAdded skipped the second draw.
        wrongAnswerOne = options.get(0);
        wrongAnswerTwo = options.get(1);
    }

    /**
     * Per-level result cap, used as an exclusive bound on the sum in generateOperands and as an
     * inclusive bound on its absolute value in the constructor; level 7 and unlisted levels share
     * 1000.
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
                return 100;
            case 5:
                return 200;
            case 6:
                return 500;
            case 8:
                return 250;
            default:
                return 1000;
        }
    }
}
