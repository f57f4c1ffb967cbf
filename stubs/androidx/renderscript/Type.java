/* Stand-in for the RenderScript support library (see RenderScript): a 2D size. */
package androidx.renderscript;

public class Type {
    final int x;
    final int y;

    Type(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
