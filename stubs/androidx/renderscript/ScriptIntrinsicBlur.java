/*
 * Stand-in for the RenderScript support library (see RenderScript): a Gaussian blur of the
 * given radius (sigma = radius / 3), in a horizontal and a vertical pass over each channel,
 * edges clamped.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript renderScript, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    /** Lets go of the input; a blur after this needs a new one. */
    public void destroy() {
        input = null;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int width = input.type.x;
        int height = input.type.y;
        int reach = (int) Math.ceil(radius);
        float sigma = radius / 3;
        float[] kernel = new float[2 * reach + 1];
        float sum = 0;
        for (int i = -reach; i <= reach; i++) {
            kernel[i + reach] = (float) Math.exp(-i * i / (2 * sigma * sigma));
            sum += kernel[i + reach];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        int[] rows = new int[width * height];
        pass(input.pixels, rows, width, height, 1, width, kernel);
        pass(rows, output.pixels, height, width, width, 1, kernel);
    }

    /**
     * Blurs along one axis: `length` pixels a line, `step` apart; lines `lineStep` apart.
     */
    private static void pass(int[] from, int[] to, int length, int lines, int step, int lineStep, float[] kernel) {
        int reach = kernel.length / 2;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -reach; k <= reach; k++) {
                    int pixel = from[line * lineStep + Math.min(length - 1, Math.max(0, i + k)) * step];
                    float weight = kernel[k + reach];
                    a += (pixel >>> 24) * weight;
                    r += (pixel >> 16 & 0xFF) * weight;
                    g += (pixel >> 8 & 0xFF) * weight;
                    b += (pixel & 0xFF) * weight;
                }
                to[line * lineStep + i * step] = Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
            }
        }
    }
}
