/*
 * Input processor whose only effect is the boolean each handler returns. It keeps no state and
 * ignores coordinates, keys and buttons.
 */
package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.InputProcessor;

/**
 * touchDragged, touchDown and touchUp report handled only when their pointer is positive; every
 * other handler returns false.
 */
public class InputAdapter implements InputProcessor {

    /**
     * Pointer 0 is the first touch, so only a second or later finger is marked as handled.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return pointer > 0 ;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return pointer > 0;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return pointer > 0;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
