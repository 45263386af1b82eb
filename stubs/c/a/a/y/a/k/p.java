// Stand-in for the renamed engine class c.a.a.y.a.k.p: libGDX's Table.
package c.a.a.y.a.k;

import c.a.a.y.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class p extends Table implements b_2 {
    public p() {
        super();
    }

    public void t0() {
        clear();
    }

    public Slot K0(b_2 actor) {
        return new Slot(add((Actor) actor));
    }

    /** The cell an added actor sits in. */
    public static class Slot {
        private final Cell<?> cell;

        Slot(Cell<?> cell) {
            this.cell = cell;
        }

        public Slot e(float pad) {
            cell.pad(pad);
            return this;
        }

        public void g() {
            cell.row();
        }
    }
}
