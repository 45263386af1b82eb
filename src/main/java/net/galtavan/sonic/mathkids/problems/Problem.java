/*
 * Base class holding the five integers that Question exposes; subclass constructors assign these
 * fields and the getters only read them back. toString joins them into one line of text.
 */
package net.galtavan.sonic.mathkids.problems;

public abstract class Problem implements Question {
    protected int firstOperand;
    protected int secondOperand;
    /**
     * Holds the answer value; for comparison questions it is -1, 0 or 1 rather than a calculation
     * result.
     */
    protected int correctAnswer;
    protected int wrongAnswerOne;
    protected int wrongAnswerTwo;

    @Override
    public int getFirstOperand() {
        return firstOperand;
    }

    @Override
    public int getCorrectAnswer() {
        return correctAnswer;
    }

    @Override
    public int getSecondOperand() {
        return secondOperand;
    }

    @Override
    public int getWrongAnswerTwo() {
        return wrongAnswerTwo;
    }

    @Override
    public int getWrongAnswerOne() {
        return wrongAnswerOne;
    }

    @Override
    public String toString() {
        return "a: " + firstOperand + ", b: " + secondOperand + ", correct: " + correctAnswer + ", " +
                "incorrectOne: " + wrongAnswerOne + ", incorrectTwo: " + wrongAnswerTwo;
    }
}
