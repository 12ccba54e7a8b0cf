/*
 * Reports the outcome of a bitmap load: the bitmap on success, or an error with no details.
 */
package br.com.miretec.ifoodsdk.imageloader.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {

  void onSuccess(Bitmap bitmap);

  void onError();
}
