package net.galtavan.sonic.mathkids.widgets;

import c.a.a.y.a.k.f;
import c.a.a.y.a.k.m;

public class UpDownButton extends f {
	public UpDownButton(m atlas, String name) {
		super(
				atlas.w(name + "_up"),
				atlas.w(name + "_down"));
	}

	/**
	 * Takes the same name_up and name_down region pair as the constructor.
	 */
	public void setImages(m atlas, String name) {
		m1().p = atlas.w(name + "_up");
		m1().q = atlas.w(name + "_down");
	}
}
