// Stand-in for the renamed engine class c.a.a.y.a.l.c_2: libGDX's ClickListener; clicked reaches l.
package c.a.a.y.a.l;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class c_2 extends ClickListener {
    public c_2() {
        super();
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        l(new c.a.a.y.a.f(event), x, y);
    }

    public void l(c.a.a.y.a.f event, float x, float y) {
    }

    public boolean r() {
        return isPressed();
    }
}
