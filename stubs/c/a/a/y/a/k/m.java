// Stand-in for the renamed engine class c.a.a.y.a.k.m: libGDX's Skin over an atlas.
package c.a.a.y.a.k;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class m extends Skin {
    public m(TextureAtlas atlas) {
        super(atlas);
    }

    public c.a.a.y.a.l.e w(String name) {
        return new c.a.a.y.a.l.e(getRegion(name));
    }

    public void a() {
        dispose();
    }
}
