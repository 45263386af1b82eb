// Stand-in for the renamed engine class c.a.a.y.a.f: libGDX's InputEvent, wrapping the pooled
// real event a listener receives.
package c.a.a.y.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class f {
    private final InputEvent event;

    public f(InputEvent event) {
        this.event = event;
    }

    /** The actor the listener is attached to. */
    public b_2 c() {
        return (b_2) event.getListenerActor();
    }
}
