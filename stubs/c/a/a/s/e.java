// Stand-in for the renamed engine class c.a.a.s.e: libGDX's AssetManager. It loads the real
// libGDX type behind each renamed asset type and hands back the renamed one, wrapped once.
package c.a.a.s;

import c.a.a.s.f.p;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.Map;

public class e {
    private final AssetManager manager = new AssetManager();
    private final Map<String, Object> wrapped = new HashMap<>();

    private static Class<?> real(Class<?> type) {
        if (type == com.badlogic.gdx.graphics.g2d.b_2.class) return BitmapFont.class;
        if (type == com.badlogic.gdx.graphics.g2d.l.class) return TextureAtlas.class;
        if (type == c.a.a.w.m.class) return Texture.class;
        if (type == c.a.a.t.b_2.class) return Sound.class;
        return type;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void Z(String name, Class<T> type) {
        manager.load(name, (Class) real(type));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void a0(String name, Class<T> type, p.b_2 params) {
        params.minFilter = params.f;
        params.magFilter = params.g;
        manager.load(name, (Class) real(type), (AssetLoaderParameters) params);
    }

    public <T> T y(String name, Class<T> type) {
        Object asset = manager.get(name, real(type));
        if (real(type) == type) return type.cast(asset);
        return type.cast(wrapped.computeIfAbsent(name + "|" + type.getName(), key -> wrap(type, asset)));
    }

    private static Object wrap(Class<?> type, Object asset) {
        if (type == com.badlogic.gdx.graphics.g2d.b_2.class) return new com.badlogic.gdx.graphics.g2d.b_2((BitmapFont) asset);
        if (type == com.badlogic.gdx.graphics.g2d.l.class) return new com.badlogic.gdx.graphics.g2d.l((TextureAtlas) asset);
        if (type == c.a.a.w.m.class) return new c.a.a.w.m((Texture) asset);
        return new c.a.a.t.b_2((Sound) asset);
    }

    public float Q() {
        return manager.getProgress();
    }

    public boolean h0() {
        return manager.update();
    }

    public void a() {
        manager.dispose();
    }
}
