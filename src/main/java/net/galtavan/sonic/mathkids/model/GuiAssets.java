package net.galtavan.sonic.mathkids.model;

import c.a.a.y.a.k.m;

import com.badlogic.gdx.graphics.g2d.l;

public class GuiAssets extends DisposableBase {

    private final AssetLoader assets;

    private m atlas;

    public GuiAssets(AssetLoader assets) {
        this.assets = assets;
    }

    @Override
    public void a() {
        // disposed is set by load, so a() is called on the atlas only after load has run.
        if (disposed) {
            atlas.a();
        }
    }

    public m getAtlas() {
        return atlas;
    }

    public void load() {
        atlas = new m(assets.get("gui.atlas", l.class));
        disposed = true;
    }

}
