package net.galtavan.sonic.mathkids.widgets;

import c.a.a.y.a.i;

/**
 * Image whose touch input can be switched off.
 */
public class LockedDragSource extends c.a.a.y.a.k.e {
	public LockedDragSource(c.a.a.y.a.l.e image) {
		super(image);
	}

	/**
	 * Nothing in this class turns touch input back on once this has run.
	 */
	public void disableTouch() {
		super.k0(i.disabled);
		super.l0(false);
		super.b0(1);
	}
}
