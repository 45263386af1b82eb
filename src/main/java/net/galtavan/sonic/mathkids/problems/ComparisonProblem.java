/*
 * Builds a comparison question whose answer is Integer.compare of two random operands, so it is
 * -1, 0 or 1. count widens the operand range in steps: 1 to 15, then up to 50, 99 and 255. The
 * draw repeats while the answer equals excluded. The two wrong answers are the remaining two of
 * the three values.
 */
package net.galtavan.sonic.mathkids.problems;

import com.badlogic.gdx.math.MathUtils;

public class ComparisonProblem extends Problem {

    public ComparisonProblem(int excluded, int count) {
        int min, max;

        do {
            if (count < 5) {
                firstOperand = MathUtils.random(1, 15);
                secondOperand = MathUtils.random(1, 15);
            } else if (count < 10) {
                firstOperand = MathUtils.random((min = 10), (max = 50));
                secondOperand = MathUtils.random(min, max);
            } else if (count < 25) {
                firstOperand = MathUtils.random((min = 25), (max = 99));
                secondOperand = MathUtils.random(min, max);
            } else {
                firstOperand = MathUtils.random((min = 75), (max = 255));
                secondOperand = MathUtils.random(min, max);
            }
        } while ((correctAnswer = Integer.compare(firstOperand, secondOperand)) == excluded);

        while ((wrongAnswerOne = MathUtils.random(-1, 1)) == correctAnswer) { }
        do {
            wrongAnswerTwo = MathUtils.random(-1, 1);
        } while (wrongAnswerTwo == wrongAnswerOne || wrongAnswerTwo == correctAnswer);
    }
}
