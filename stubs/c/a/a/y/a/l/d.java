// Stand-in for the renamed engine class c.a.a.y.a.l.d: libGDX's DragListener; dragStart, drag and
// dragStop reach n, m and o.
package c.a.a.y.a.l;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

public class d extends DragListener {
    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        n(new c.a.a.y.a.f(event), x, y, pointer);
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        m(new c.a.a.y.a.f(event), x, y, pointer);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        o(new c.a.a.y.a.f(event), x, y, pointer);
    }

    public void n(c.a.a.y.a.f event, float x, float y, int pointer) {
    }

    public void m(c.a.a.y.a.f event, float x, float y, int pointer) {
    }

    public void o(c.a.a.y.a.f event, float x, float y, int pointer) {
    }

    public float p() {
        return getTouchDownX();
    }

    public float q() {
        return getTouchDownY();
    }
}
