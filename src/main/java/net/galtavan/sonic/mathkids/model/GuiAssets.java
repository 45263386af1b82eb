package net.galtavan.sonic.mathkids.model;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GuiAssets extends DisposableBase {

    private final AssetLoader assets;

    private Skin atlas;

    public GuiAssets(AssetLoader assets) {
        this.assets = assets;
    }

    @Override
    public void dispose() {
        // loaded is set by load, so dispose() is called on the atlas only after load has run.
        if (loaded) {
            atlas.dispose();
        }
    }

    public Skin getAtlas() {
        return atlas;
    }

    public void load() {
        atlas = new Skin(assets.get("gui.atlas", TextureAtlas.class));
        loaded = true;
    }

}
