/*
 * Six exercise kinds; MathItem picks a problem class for each.
 */
package net.galtavan.sonic.mathkids.operations;

public enum Operation {
	ADDITION,
	SUBTRACTION,
	MULTIPLICATION,
	DIVISION,
	COMPARISON,
	COUNTING
}
