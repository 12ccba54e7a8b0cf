/*
 * BitmapCallback whose two methods do nothing, so a subclass can override only the one it needs.
 */
package br.com.miretec.ifoodsdk.imageloader.callback;

import android.graphics.Bitmap;

public class SimpleBitmapCallback implements BitmapCallback {

  @Override
  public void onSuccess(Bitmap result) { }

  @Override
  public void onError() { }
}
