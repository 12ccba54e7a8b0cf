/*
 * DrawableCallback whose two methods do nothing, so a subclass can override only the one it needs.
 */
package br.com.miretec.ifoodsdk.imageloader.callback;

import android.graphics.drawable.Drawable;

public class SimpleDrawableCallback implements DrawableCallback {

  @Override
  public void onSuccess(Drawable result) { }

  @Override
  public void onError() { }
}
