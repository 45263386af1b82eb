// Stand-in for the renamed engine class c.a.a.y.a.j.a_2: libGDX's Actions.
package c.a.a.y.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class a_2 {
    private a_2() {
    }

    public static Action b(float alpha) {
        return Actions.alpha(alpha);
    }

    public static Action c(float alpha, float duration) {
        return Actions.alpha(alpha, duration);
    }

    public static Action e(float duration) {
        return Actions.delay(duration);
    }

    public static Action f(float duration) {
        return Actions.fadeIn(duration);
    }

    public static Action g(float duration) {
        return Actions.fadeOut(duration);
    }

    public static Action h(Action action) {
        return Actions.forever(action);
    }

    public static Action i(float x, float y) {
        return Actions.moveTo(x, y);
    }

    public static Action j(float x, float y, float duration) {
        return Actions.moveTo(x, y, duration);
    }

    public static Action l(Action action1, Action action2) {
        return Actions.parallel(action1, action2);
    }

    public static Action m(Runnable runnable) {
        return Actions.run(runnable);
    }

    public static Action n(float x, float y) {
        return Actions.scaleTo(x, y);
    }

    public static Action o(float x, float y, float duration) {
        return Actions.scaleTo(x, y, duration);
    }

    public static Action q(Action action1, Action action2) {
        return Actions.sequence(action1, action2);
    }

    public static Action r(Action action1, Action action2, Action action3) {
        return Actions.sequence(action1, action2, action3);
    }

    public static Action t(boolean visible) {
        return Actions.visible(visible);
    }
}
