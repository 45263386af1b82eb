// Stand-in for the renamed engine class c.a.a.w.m: libGDX's Texture, wrapping the real one.
package c.a.a.w;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class m {
    private final Texture texture;

    public m(FileHandle file) {
        this(new Texture(file));
    }

    public m(Texture texture) {
        this.texture = texture;
    }

    public Texture getTexture() {
        return texture;
    }

    public void E(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
        texture.setFilter(minFilter, magFilter);
    }

    public void a() {
        texture.dispose();
    }

    /** The texture filters under the renamed name. */
    public static final class b_2 {
        public static final Texture.TextureFilter Linear = Texture.TextureFilter.Linear;

        private b_2() {
        }
    }
}
