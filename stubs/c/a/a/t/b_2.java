// Stand-in for the renamed engine type c.a.a.t.b_2: libGDX's Sound, wrapping the real one.
package c.a.a.t;

import com.badlogic.gdx.audio.Sound;

public class b_2 {
    private final Sound sound;

    public b_2(Sound sound) {
        this.sound = sound;
    }

    public long M() {
        return sound.play();
    }

    public void a() {
        sound.dispose();
    }
}
