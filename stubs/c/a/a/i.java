// Stand-in for the renamed engine class c.a.a.i: libGDX's Gdx. Each call reads the current Gdx.*.
package c.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;

public final class i {
    public static final App a = new App();
    public static final Graphics b = new Graphics();
    public static final Input d = new Input();
    public static final Files e = new Files();
    public static final GL g = new GL();

    private i() {
    }

    public static final class App {
        public void h() {
            Gdx.app.exit();
        }

        public q i(String name) {
            return new q(Gdx.app.getPreferences(name));
        }
    }

    public static final class Graphics {
        public int getWidth() {
            return Gdx.graphics.getWidth();
        }

        public int getHeight() {
            return Gdx.graphics.getHeight();
        }
    }

    public static final class Input {
        public void c(InputProcessor processor) {
            Gdx.input.setInputProcessor(processor);
        }

        public void a(int keycode, boolean catchKey) {
            Gdx.input.setCatchKey(keycode, catchKey);
        }
    }

    public static final class Files {
        public FileHandle b(String path) {
            return Gdx.files.internal(path);
        }
    }

    public static final class GL {
        public void j(float r, float g, float b, float a) {
            Gdx.gl.glClearColor(r, g, b, a);
        }

        public void j0(int mask) {
            Gdx.gl.glClear(mask);
        }
    }
}
