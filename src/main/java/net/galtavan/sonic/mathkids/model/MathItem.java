/*
 * Builds one exercise from a random fruit drawable and a problem generated for the given
 * Operation, whose operands and answers are copied into plain int fields. The item does not keep
 * the problem, so callers read the operands, the correct answer and two wrong answers through
 * getters. For comparison items the answers are ints whose sign encodes the relation, and the text
 * getters turn them into "<", ">" or "="; for the other kinds they become decimal strings.
 */
package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import net.galtavan.sonic.mathkids.operations.Operation;
import net.galtavan.sonic.mathkids.problems.AdditionProblem;
import net.galtavan.sonic.mathkids.problems.ComparisonProblem;
import net.galtavan.sonic.mathkids.problems.DivisionProblem;
import net.galtavan.sonic.mathkids.problems.MultiplicationProblem;
import net.galtavan.sonic.mathkids.problems.NeighborProblem;
import net.galtavan.sonic.mathkids.problems.Problem;
import net.galtavan.sonic.mathkids.problems.Question;
import net.galtavan.sonic.mathkids.problems.SubtractionProblem;

public class MathItem {
	private int wrongAnswerOne;
	private int wrongAnswerTwo;
	private final Drawable image;
	private int firstOperand;
	private int secondOperand;
	private int correctAnswer;
	private final Operation kind;

	/**
	 * atlas must hold a drawable for each of the six fruit names, since any of them may be
	 * requested and a missing name makes getDrawable fail.
	 */
	public MathItem(Operation kind, int excluded, Skin atlas, int level, GameSettings settings) {
		this.kind = kind;
		String imageKey = "";

		// MathUtils.random(0, 5) includes both ends, so each of the six cases can occur and
		// imageKey is always replaced before use.
		switch (MathUtils.random(0, 5)) {
		case 0:
			imageKey = "strawberry";
			break;
		case 1:
			imageKey = "banana";
			break;
		case 2:
			imageKey = "lemon";
			break;
		case 3:
			imageKey = "pineapple";
			break;
		case 4:
			imageKey = "cherry";
			break;
		case 5:
			imageKey = "apple";
			break;
		}

		image = atlas.getDrawable(imageKey);

		Problem problem;
		// Division and comparison take the excluded answer plus a score from settings instead of the
		// level. Counting takes only the excluded answer.
		switch (kind) {
		case ADDITION:
			problem = new AdditionProblem(level, excluded);
			break;
		case SUBTRACTION:
			problem = new SubtractionProblem(level, excluded);
			break;
		case MULTIPLICATION:
			problem = new MultiplicationProblem(level, excluded);
			break;
		case DIVISION:
			problem = new DivisionProblem(excluded, settings.getDivisionScore());
			break;
		case COMPARISON:
			problem = new ComparisonProblem(excluded, settings.getComparisonScore());
			break;
		case COUNTING:
			problem = new NeighborProblem(excluded);
			break;
		default:
			return;
		}

		readValues(problem);
	}
	
	/**
	 * Any Problem passed in must also be a Question. The values are copied as the question gives them.
	 */
	private void readValues(Question question) {
		firstOperand = question.getFirstOperand();
		secondOperand = question.getSecondOperand();
		correctAnswer = question.getCorrectAnswer();
		wrongAnswerOne = question.getWrongAnswerOne();
		wrongAnswerTwo = question.getWrongAnswerTwo();
	}

	/**
	 * Only the sign matters: -3 gives "<", 2 gives ">", and 0 gives "=".
	 */
	private String toSymbol(int value) {
		if (value < 0) return "<";
		else if (value > 0) return ">";
		else return "=";
	}

	/**
	 * Widens the stored int to long; the same holds for getSecondOperand.
	 */
	public long getFirstOperand() {
		return firstOperand;
	}

	public long getSecondOperand() {
		return secondOperand;
	}

	/**
	 * For a comparison item with correctAnswer -1 this returns "<"; for any other kind, 12 returns
	 * "12".
	 */
	public String getCorrectAnswerText() {
		if (kind == Operation.COMPARISON) return toSymbol(correctAnswer);
		else return String.valueOf(correctAnswer);
	}

	public int getCorrectAnswer() {
		return this.correctAnswer;
	}

	public Drawable getImage() {
		return image;
	}

	public String getWrongAnswerOneText() {
		if (kind == Operation.COMPARISON) return toSymbol(wrongAnswerOne);
		else return String.valueOf(wrongAnswerOne);
	}

	public String getWrongAnswerTwoText() {
		if (kind == Operation.COMPARISON) return toSymbol(wrongAnswerTwo);
		else return String.valueOf(wrongAnswerTwo);
	}

	/**
	 * This works from the text, so any non-comparison item returns 0. For example, correctAnswer 7
	 * gives "7", which maps to 0.
	 */
	public int getComparison() {
		if (getCorrectAnswerText().equals(">")) return 1;
		else if (getCorrectAnswerText().equals("<")) return -1;
		else return 0;
	}

	@Override
	public String toString() {
		return "A: " + firstOperand + ", B: " + secondOperand + ", C: " + correctAnswer + ", i1: " + wrongAnswerOne + ", i2: " + wrongAnswerTwo;
	}
}
