// Stand-in for the renamed engine class c.a.a.y.a.l.e: libGDX's drawable, a TextureRegionDrawable.
package c.a.a.y.a.l;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class e extends TextureRegionDrawable {
    public e(TextureRegion region) {
        super(region);
    }
}
