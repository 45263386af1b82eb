// Stand-in for the renamed engine class c.a.a.w.b_2: libGDX's Color as a plain holder of r, g and
// b (a, b and c), with the clear colour, black, as e.
package c.a.a.w;

public class b_2 {
    public static final b_2 e = new b_2(0, 0, 0);

    public final float a;
    public final float b;
    public final float c;

    public b_2(float r, float g, float b) {
        this.a = r;
        this.b = g;
        this.c = b;
    }
}
