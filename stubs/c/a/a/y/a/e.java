// Stand-in for the renamed engine class c.a.a.y.a.e: libGDX's Group. act reaches i(delta).
package c.a.a.y.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class e extends Group implements b_2 {
    public e() {
        super();
    }

    public void p0(b_2 actor) {
        addActor((Actor) actor);
    }

    @SuppressWarnings("unchecked")
    public Iterable<b_2> z0() {
        return (Iterable<b_2>) (Iterable<?>) getChildren();
    }

    @Override
    public void act(float delta) {
        i(delta);
    }

    public void i(float delta) {
        super.act(delta);
    }
}
