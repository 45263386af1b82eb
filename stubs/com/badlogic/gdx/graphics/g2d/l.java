// Stand-in for the renamed engine class g2d.l: libGDX's TextureAtlas, read from a file or over a
// loaded atlas's regions.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class l extends TextureAtlas {
    public l(FileHandle packFile) {
        super(packFile);
    }

    public l(TextureAtlas loaded) {
        getRegions().addAll(loaded.getRegions());
    }

    public void a() {
        dispose();
    }
}
