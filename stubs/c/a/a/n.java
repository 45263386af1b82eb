// Stand-in for the renamed engine interface c.a.a.n: libGDX's InputProcessor, each real handler
// calling its renamed one.
package c.a.a;

import com.badlogic.gdx.InputProcessor;

public interface n extends InputProcessor {
    boolean H(int keycode);

    boolean D(int keycode);

    boolean E(char character);

    boolean w(int screenX, int screenY, int pointer, int button);

    boolean n(int screenX, int screenY, int pointer, int button);

    boolean Q(int screenX, int screenY, int pointer);

    boolean s(int screenX, int screenY);

    boolean L(float amountX, float amountY);

    @Override
    default boolean keyDown(int keycode) {
        return H(keycode);
    }

    @Override
    default boolean keyUp(int keycode) {
        return D(keycode);
    }

    @Override
    default boolean keyTyped(char character) {
        return E(character);
    }

    @Override
    default boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return w(screenX, screenY, pointer, button);
    }

    @Override
    default boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return n(screenX, screenY, pointer, button);
    }

    @Override
    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return Q(screenX, screenY, pointer);
    }

    @Override
    default boolean mouseMoved(int screenX, int screenY) {
        return s(screenX, screenY);
    }

    @Override
    default boolean scrolled(float amountX, float amountY) {
        return L(amountX, amountY);
    }
}
