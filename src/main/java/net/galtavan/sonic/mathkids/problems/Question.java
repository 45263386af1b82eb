/*
 * Read-only view of a question: two operands, the correct answer and two wrong answers.
 */
package net.galtavan.sonic.mathkids.problems;

public interface Question {

    int getFirstOperand();
    int getCorrectAnswer();
    int getSecondOperand();
    int getWrongAnswerTwo();
    int getWrongAnswerOne();
}
