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
	private int value1;
	private int value2;
	private final Drawable image;
	private int valueA;
	private int valueB;
	private int valueC;
	private final Operation kind;

	public MathItem(Operation kind, int excluded, Skin atlas, int level, GameSettings settings) {
		this.kind = kind;
		String imageKey = "";

		// There are six cases, 0 through 5, and each names one fruit region looked up in the atlas
		// below.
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
			// All six Operation constants are handled above. A new constant would land here and
			// leave all five values at 0.
			return;
		}

		readValues(problem);
	}
	
	/**
	 * Any Problem passed in must also be a Question. valueC holds the correct answer, and value1
	 * and value2 hold the two wrong ones.
	 */
	private void readValues(Question question) {
		valueA = question.getFirstOperand();
		valueB = question.getSecondOperand();
		valueC = question.getCorrectAnswer();
		value1 = question.getWrongAnswerOne();
		value2 = question.getWrongAnswerTwo();
	}

	/**
	 * Comparison answers are stored as a sign. For example, -3 gives "<", 4 gives ">", and 0 gives
	 * "=".
	 */
	private String toSymbol(int value) {
		if (value < 0) return "<";
		else if (value > 0) return ">";
		else return "=";
	}

	public long getValueA() {
		return valueA;
	}

	public long getValueB() {
		return valueB;
	}

	public String getValueCText() {
		if (kind == Operation.COMPARISON) return toSymbol(valueC);
		else return String.valueOf(valueC);
	}

	public int getValueC() {
		return this.valueC;
	}

	public Drawable getImage() {
		return image;
	}

	public String getValueI1Text() {
		if (kind == Operation.COMPARISON) return toSymbol(value1);
		else return String.valueOf(value1);
	}

	public String getValueI2Text() {
		if (kind == Operation.COMPARISON) return toSymbol(value2);
		else return String.valueOf(value2);
	}

	/**
	 * This works from the text, so any non-comparison item returns 0. For example, valueC 7 gives
	 * "7", which maps to 0.
	 */
	public int getComparison() {
		if (getValueCText().equals(">")) return 1;
		else if (getValueCText().equals("<")) return -1;
		else return 0;
	}

	@Override
	public String toString() {
		return "A: " + valueA + ", B: " + valueB + ", C: " + valueC + ", i1: " + value1 + ", i2: " + value2;
	}
}
