/*
 * Builds a multiplication question. A table below 9 fixes the first factor at table + 1; otherwise
 * the first factor is random from 2 to 9. The second factor is drawn from 1 to 9. The wrong
 * answers are two distinct values within 3 of the product.
 */
package net.galtavan.sonic.mathkids.problems;

import com.badlogic.gdx.math.MathUtils;

public class MultiplicationProblem extends Problem {
    public MultiplicationProblem(int table, int excluded) {

        do {
            firstOperand = table < 9 ? (table + 1) : MathUtils.random(2, 9);
            secondOperand = MathUtils.random(1, 9);
            correctAnswer = firstOperand * secondOperand;
        } while (correctAnswer == excluded);

        do {
            wrongAnswerOne = correctAnswer + MathUtils.random(1, 3) * MathUtils.randomSign();
        } while (wrongAnswerOne == correctAnswer);
        do {
            wrongAnswerTwo = correctAnswer + MathUtils.random(1, 3) * MathUtils.randomSign();
        } while (wrongAnswerTwo == wrongAnswerOne || wrongAnswerTwo == correctAnswer);
    }
}
