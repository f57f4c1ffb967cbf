/*
 * Stand-in for the RenderScript support library, which no registry here serves: only what
 * BitmapBlur calls, computing on the CPU in plain Java. The context holds nothing.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Nothing to release: the context holds nothing. */
    public void destroy() {
    }
}
