// Stand-in for the renamed engine class c.a.a.l: libGDX's InputAdapter, every handler false. It
// implements n only, so a subclass's H is what keyDown reaches.
package c.a.a;

public class l implements n {
    @Override
    public boolean H(int keycode) {
        return false;
    }

    @Override
    public boolean D(int keycode) {
        return false;
    }

    @Override
    public boolean E(char character) {
        return false;
    }

    @Override
    public boolean w(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean n(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean Q(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean s(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean L(float amountX, float amountY) {
        return false;
    }
}
