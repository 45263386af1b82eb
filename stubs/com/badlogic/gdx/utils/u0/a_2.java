// Stand-in for the renamed engine class u0.a_2: libGDX's FitViewport over a fixed world.
package com.badlogic.gdx.utils.u0;

import com.badlogic.gdx.utils.viewport.FitViewport;

public class a_2 extends FitViewport {
    public a_2(float worldWidth, float worldHeight) {
        super(worldWidth, worldHeight);
    }
}
