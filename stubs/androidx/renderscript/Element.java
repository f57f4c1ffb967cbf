/* Stand-in for the RenderScript support library (see RenderScript): 8-bit RGBA pixels only. */
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript renderScript) {
        return new Element();
    }
}
