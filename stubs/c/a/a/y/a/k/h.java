// Stand-in for the renamed engine class c.a.a.y.a.k.h: libGDX's Label. The style's font a is
// copied into the real font field before libGDX reads it; act reaches i(delta).
package c.a.a.y.a.k;

import c.a.a.y.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class h extends Label implements b_2 {
    public h(CharSequence text, a_2 style) {
        super(text, a_2.real(style));
    }

    public void B0(CharSequence text) {
        setText(text);
    }

    public CharSequence u0() {
        return getText();
    }

    public float d() {
        return getPrefWidth();
    }

    public float e() {
        return getPrefHeight();
    }

    public void y0(float fontScale) {
        setFontScale(fontScale);
    }

    public float s0() {
        return getFontScaleX();
    }

    public float t0() {
        return getFontScaleY();
    }

    public void w0(int alignment) {
        setAlignment(alignment);
    }

    public void A0(a_2 style) {
        setStyle(a_2.real(style));
    }

    @Override
    public void act(float delta) {
        i(delta);
    }

    public void i(float delta) {
        super.act(delta);
    }

    /** LabelStyle with the font as a. */
    public static class a_2 extends LabelStyle {
        public com.badlogic.gdx.graphics.g2d.b_2 a;

        static a_2 real(a_2 style) {
            style.font = style.a;
            return style;
        }
    }
}
