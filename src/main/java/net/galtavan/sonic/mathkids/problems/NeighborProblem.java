/*
 * Picks an answer from 1 to 21 other than excluded, plus two distinct non-negative wrong answers
 * within 3 of it; the operands keep their default of zero.
 */
package net.galtavan.sonic.mathkids.problems;

import com.badlogic.gdx.math.MathUtils;

public class NeighborProblem extends Problem {

    public NeighborProblem(int excluded) {
        while ((correctAnswer = MathUtils.random(1, 21)) == excluded) { }

        while ((wrongAnswerOne = (correctAnswer + MathUtils.randomSign() * MathUtils.random(1, 3))) < 0) { }
        do {
            wrongAnswerTwo = correctAnswer + MathUtils.randomSign() * MathUtils.random(1, 3);
        } while (wrongAnswerTwo < 0 || wrongAnswerTwo == wrongAnswerOne || wrongAnswerTwo == correctAnswer);
    }
}
