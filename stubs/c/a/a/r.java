// Stand-in for the renamed engine interface c.a.a.r: libGDX's Screen, each real method calling
// its renamed one.
package c.a.a;

import com.badlogic.gdx.Screen;

public interface r extends Screen {
    void o();

    void y(float delta);

    void g(int width, int height);

    void a();

    void P();

    void b();

    void c();

    @Override
    default void show() {
        o();
    }

    @Override
    default void render(float delta) {
        y(delta);
    }

    @Override
    default void resize(int width, int height) {
        g(width, height);
    }

    @Override
    default void dispose() {
        a();
    }

    @Override
    default void hide() {
        P();
    }

    @Override
    default void pause() {
        b();
    }

    @Override
    default void resume() {
        c();
    }
}
