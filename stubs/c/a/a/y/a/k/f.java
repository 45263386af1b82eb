// Stand-in for the renamed engine class c.a.a.y.a.k.f: libGDX's ImageButton. Its style's renamed
// fields are copied into the real ones at draw time, since callers write them after construction.
package c.a.a.y.a.k;

import c.a.a.y.a.b_2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class f extends ImageButton implements b_2 {
    public f(Drawable imageUp) {
        this(imageUp, null);
    }

    public f(Drawable imageUp, Drawable imageDown) {
        super(new Style(imageUp, imageDown));
    }

    public Style m1() {
        return (Style) getStyle();
    }

    public void G0(boolean transform) {
        setTransform(transform);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Style style = m1();
        style.pressedOffsetX = style.j;
        style.pressedOffsetY = style.k;
        style.imageUp = style.p;
        style.imageDown = style.q;
        super.draw(batch, parentAlpha);
    }

    /** ImageButtonStyle with the pressed offsets as j and k and the up and down images as p and q. */
    public static class Style extends ImageButtonStyle {
        public float j;
        public float k;
        public Drawable p;
        public Drawable q;

        Style(Drawable imageUp, Drawable imageDown) {
            this.imageUp = this.p = imageUp;
            this.imageDown = this.q = imageDown;
        }
    }
}
