/*
 * Scales and center-crops a bitmap so it covers a destination size exactly without distortion.
 */
package com.drabetix.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

public class BitmapCropper {
    
    public static Bitmap cropToFill(Bitmap image, int dstWidth, int dstHeight) {
        int oldWidth = image.getWidth(); // src
        int oldHeight = image.getHeight(); // src
        
        float xFactor = dstWidth / (float)oldWidth;
        float yFactor = dstHeight / (float)oldHeight;
        // Taking the larger factor makes the scaled source cover both sides. For example, a
        // 200x100 source cropped to 100x100 gives factors 0.5 and 1.0, so factor is 1.0, w=h=100,
        // x=50 and y=0, which is the middle square.
        float factor = (xFactor<yFactor) ? yFactor : xFactor;
        
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor); // uniform scale keeps the aspect ratio

        float x = (oldWidth - dstWidth/factor) / 2f;
        float y = (oldHeight - dstHeight/factor) / 2f ;
        int w = (int)(dstWidth/factor);
        int h = (int)(dstHeight/factor);

        Log.i("bitmapUtils", String.format("oldW=%d, oldH=%d, dstW=%d, dstH=%d, x=%d, y=%d, w=%d, h=%d",
        		oldWidth, oldHeight, dstWidth, dstHeight, (int)x, (int)y, w, h));
                
        return Bitmap.createBitmap(image, (int)x, (int)y, w, h, matrix, true);
    }
}
