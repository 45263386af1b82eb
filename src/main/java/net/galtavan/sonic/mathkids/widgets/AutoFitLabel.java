package net.galtavan.sonic.mathkids.widgets;

import c.a.a.y.a.k.h;

/**
 * Label that can automatically adjust its font size to fit within bounds.
 */
public class AutoFitLabel extends h {
	public AutoFitLabel(CharSequence text, h.a_2 style) {
		super(text, style);
	}

	@Override
	public void B0(CharSequence text) {
		// Unchanged text skips the refit. A null text throws here.
		if (!u0().toString().equals(text.toString())) {
			super.B0(text);
			fitToBounds();
		}
	}

	/**
	 * Works in steps of 0.01. It shrinks while d() > G() or e() > w(). Otherwise it grows, but
	 * never past 1.25.
	 */
	public void fitToBounds() {
		if (d() > G()) {
			while (d() > G()) {
				y0(s0() - 0.01f);
			}
		} else if (e() > w()) {
			while (e() > w()) {
				y0(t0() - 0.01f);
			}
		} else {
			while (s0() < 1.25f && d() < G() && e() < w()) {
				y0(s0() + 0.01f);
			}
		}
	}
}
