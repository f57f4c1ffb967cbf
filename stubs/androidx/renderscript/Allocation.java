/* Stand-in for the RenderScript support library (see RenderScript): ARGB pixels in memory. */
package androidx.renderscript;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

public class Allocation {
    final Type type;
    final int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        pixels = new int[type.x * type.y];
    }

    public static Allocation createFromBitmap(RenderScript renderScript, Bitmap bitmap) {
        Allocation allocation = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(allocation.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return allocation;
    }

    public static Allocation createTyped(RenderScript renderScript, Type type) {
        return new Allocation(type);
    }

    /** Nothing to release: the pixels are the garbage collector's. */
    public void destroy() {
    }

    public Type getType() {
        return type;
    }

    /**
     * Writes the pixels straight into the memory of a bitmap of the same size, as RenderScript
     * does, so that an immutable bitmap takes them too.
     */
    public void copyTo(Bitmap bitmap) {
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixels));
    }
}
