/*
 * Reports the outcome of a drawable load: the drawable on success, or an error with no details.
 */
package br.com.miretec.ifoodsdk.imageloader.callback;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

  void onSuccess(Drawable result);

  void onError();
}
