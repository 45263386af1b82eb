/*
 * Builds a division question with a whole quotient of at least 2; count switches to wider dividend
 * and divisor ranges at 10, 20 and 30. The operands are drawn as floats and redrawn until the
 * division is exact and the quotient differs from excluded. They are then stored as ints before
 * generateOptions reads correctAnswer.
 */
package net.galtavan.sonic.mathkids.problems;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

import java.util.Arrays;

public class DivisionProblem extends Problem {

    public DivisionProblem(int excluded, int count) {
        // Floats let dividend / divisor produce a fractional quotient. The dividend % divisor != 0
        // check rejects those, so only exact divisions survive.
        float dividend, divisor, quotient;
        do {
            if (count < 10) {
                dividend = MathUtils.random(4, 32);
                divisor = MathUtils.random(2, 8);
            } else if (count < 20) {
                dividend = MathUtils.random(4, 99);
                divisor = MathUtils.random(2, 20);
            } else if (count < 30) {
                dividend = MathUtils.random(5, 200);
                divisor = MathUtils.random(2, 50);
            } else {
                dividend = MathUtils.random(10, 1000);
                divisor = MathUtils.random(5, 100);
            }
            // Example with count below 10: 24 / 6 gives 4 and is kept, while 24 / 5 gives 4.8 and
            // fails the remainder test.
            quotient = dividend / divisor;
        } while (quotient == excluded || quotient < 2 || dividend % divisor != 0);

        firstOperand = (int) dividend;
        secondOperand = (int) divisor;
        correctAnswer = (int) quotient;

        // The spread of the wrong answers grows with count, from offsets of 1 to 3 up to 3 to 10.
        if (count < 10) {
            generateOptions(1, 3);
        } else if (count < 20) {
            generateOptions(1, 5);
        } else if (count < 30) {
            generateOptions(1, 7);
        } else {
            generateOptions(3, 10);
        }
    }

    /**
     * Both random wrong answers are always drawn first, and the round-number neighbours are
     * appended afterwards, so the pool holds two to four distinct values. After the shuffle and
     * duplicate removal, any two of them become the wrong answers. Example: quotient 30 with
     * offsets +3 and -5 gives a pool of 33, 25, 40 and 20.
     */
    private void generateOptions(int min, int max) {
        IntArray options = new IntArray(2);

        do {
            wrongAnswerOne = correctAnswer + MathUtils.random(min, max) * MathUtils.randomSign();
        } while (wrongAnswerOne == correctAnswer || wrongAnswerOne == 0);
        options.add(wrongAnswerOne);

        do {
            wrongAnswerTwo = correctAnswer + MathUtils.random(min, max) * MathUtils.randomSign();
        } while (wrongAnswerTwo == correctAnswer || options.contains(wrongAnswerTwo) || wrongAnswerTwo == 0);
        options.add(wrongAnswerTwo);

        if (Math.abs(correctAnswer) > 20 && Math.abs(correctAnswer % 10) == 0) {
            options.add(correctAnswer + 10);
            options.add(correctAnswer - 10);
            options.sort();
        }

        if (Math.abs(correctAnswer) > 10 && Math.abs(correctAnswer % 10) == 5) {
            options.add(correctAnswer + 5);
            options.add(correctAnswer - 5);
            options.sort();
        }

        options.shuffle();
        options = new IntArray(Arrays.stream(options.toArray()).distinct().toArray());

        wrongAnswerOne = options.get(0);
        wrongAnswerTwo = options.get(1);
    }
}
