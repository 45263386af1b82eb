// Stand-in for the renamed engine class c.a.a.m: libGDX's InputMultiplexer.
package c.a.a;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

public class m extends InputMultiplexer {
    public m(InputProcessor... processors) {
        super(processors);
    }
}
