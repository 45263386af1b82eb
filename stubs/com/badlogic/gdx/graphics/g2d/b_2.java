// Stand-in for the renamed engine class g2d.b_2: libGDX's BitmapFont, over a loaded font's data
// and page regions.
package com.badlogic.gdx.graphics.g2d;

public class b_2 extends BitmapFont {
    public b_2(BitmapFont loaded) {
        super(loaded.getData(), loaded.getRegions(), loaded.usesIntegerPositions());
    }

    public void a() {
        dispose();
    }
}
