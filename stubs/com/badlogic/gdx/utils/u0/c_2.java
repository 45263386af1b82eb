// Stand-in for the renamed engine class u0.c_2: libGDX's StretchViewport, sized to the screen.
package com.badlogic.gdx.utils.u0;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public class c_2 extends StretchViewport {
    public c_2(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight);
    }
}
