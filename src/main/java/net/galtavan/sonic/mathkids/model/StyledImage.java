package net.galtavan.sonic.mathkids.model;

/**
 * Quick-and-dirty model that is a pair consisting of an image and a label style.
 */
public class StyledImage {
	/**
	 * Both fields are fixed at construction. NumberCard and DropSlot build their tile and label
	 * from them.
	 */
	private final c.a.a.y.a.l.e image;
	private final c.a.a.y.a.k.h.a_2 style;
	
	public StyledImage(c.a.a.y.a.l.e image, c.a.a.y.a.k.h.a_2 style) {
		this.image = image;
		this.style = style;
	}

	public c.a.a.y.a.l.e getImage() {
		return image;
	}

	public c.a.a.y.a.k.h.a_2 getStyle() {
		return style;
	}
}
