// Stand-in for the renamed engine class c.a.a.y.a.i: libGDX's Touchable.
package c.a.a.y.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class i {
    public static final Touchable disabled = Touchable.disabled;

    private i() {
    }
}
