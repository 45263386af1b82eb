// Stand-in for the renamed engine class c.a.a.s.f.p: libGDX's TextureLoader, here only its
// parameter type.
package c.a.a.s.f;

import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;

public final class p {
    private p() {
    }

    /** TextureParameter with the minifying filter as f and the magnifying one as g. */
    public static class b_2 extends TextureLoader.TextureParameter {
        public Texture.TextureFilter f;
        public Texture.TextureFilter g;
    }
}
