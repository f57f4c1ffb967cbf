/*
 * Produces a blurred copy of a bitmap. The image is re-encoded and then decoded at a reduced size,
 * blurred with the RenderScript blur intrinsic and wrapped as a drawable.
 */
package com.zalledex.pandamusicplayer.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

// 图片高斯模糊算法类
public class BitmapBlur {

    /**
     * Returns a new blurred drawable; the caller's bitmap is only read. The RenderScript context
     * and its objects are released before returning.
     */
    public static Drawable blur(Bitmap bitmap, Context context, int subsampling) {
        RenderScript renderScript = RenderScript.create(context);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize shrinks the decoded copy, so a value of 4 turns a 400x400 source into
        // 100x100 and widens the blur relative to the original.
        options.inSampleSize = subsampling;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The JPEG round trip at quality 100 lets BitmapFactory apply the sampling, and any
        // transparency is lost because JPEG has no alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] bitmapByte = outputStream.toByteArray();

        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapByte), null, options);

        Allocation inAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outAllocation = Allocation.createTyped(renderScript, inAllocation.getType());

        // The U8_4 element matches the four bytes per pixel of the decoded bitmap.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // The radius is measured in pixels of the subsampled bitmap.
        blur.setRadius(4);
        blur.setInput(inAllocation);
        blur.forEach(outAllocation);
        outAllocation.copyTo(bitmap);
        inAllocation.destroy();
        outAllocation.destroy();
        blur.destroy();
        renderScript.destroy();
        return new BitmapDrawable(context.getResources(),bitmap);
    }

}
