// Stand-in for the renamed engine class c.a.a.y.a.b_2: libGDX's Actor, as an interface whose
// defaults act on (Actor) this, so the widget stubs can extend the real widgets.
package c.a.a.y.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public interface b_2 {
    private Actor actor() {
        return (Actor) this;
    }

    default void d0(float x, float y) {
        actor().setPosition(x, y);
    }

    default void e0(float x, float y, int alignment) {
        actor().setPosition(x, y, alignment);
    }

    default void b0(int alignment) {
        actor().setOrigin(alignment);
    }

    default void g0(float scale) {
        actor().setScale(scale);
    }

    default void a0(float scaleX, float scaleY) {
        actor().setScale(scaleX, scaleY);
    }

    default void i0(float width, float height) {
        actor().setSize(width, height);
    }

    default void W(float x, float y, float width, float height) {
        actor().setBounds(x, y, width, height);
    }

    default void j(Action action) {
        actor().addAction(action);
    }

    default boolean k(EventListener listener) {
        return actor().addListener(listener);
    }

    default void k0(Touchable touchable) {
        actor().setTouchable(touchable);
    }

    default void l0(boolean visible) {
        actor().setVisible(visible);
    }

    default void m() {
        actor().clearActions();
    }

    default float H() {
        return actor().getX();
    }

    default float J() {
        return actor().getY();
    }

    default float G() {
        return actor().getWidth();
    }

    default float w() {
        return actor().getHeight();
    }
}
