// Stand-in for the renamed engine class c.a.a.y.a.k.e: libGDX's Image.
package c.a.a.y.a.k;

import c.a.a.y.a.b_2;
import c.a.a.w.m;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class e extends Image implements b_2 {
    public e(c.a.a.y.a.l.e drawable) {
        super(drawable);
    }

    public e(m texture) {
        super(texture.getTexture());
    }

    public void t0(c.a.a.y.a.l.e drawable) {
        setDrawable(drawable);
    }
}
