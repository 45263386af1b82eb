// Stand-in for the renamed engine class c.a.a.y.a.h: libGDX's Stage.
package c.a.a.y.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class h extends Stage {
    public h(Viewport viewport) {
        super(viewport);
    }

    public void V(b_2 actor) {
        addActor((Actor) actor);
    }

    public void T() {
        act();
    }

    public void d0() {
        draw();
    }

    public View l0() {
        return new View(getViewport());
    }

    public void a() {
        dispose();
    }

    /** The stage's viewport under its renamed members. */
    public static class View {
        private final Viewport viewport;

        View(Viewport viewport) {
            this.viewport = viewport;
        }

        public void o(int screenWidth, int screenHeight) {
            viewport.update(screenWidth, screenHeight, true);
        }

        public void a() {
            viewport.apply();
        }
    }
}
