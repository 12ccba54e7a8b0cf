/*
 * Base class for a pluggable debug panel. A subclass supplies its view through onCreateView and
 * may override the lifecycle and open/close hooks, which do nothing by default.
 */
package br.com.miretec.ifoodsdk.debugconfig;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class DebugConfigModule {

    private WeakReference<Activity> weakActivity;

    /**
     * DebugConfigDialog calls this for each module before the module's view is created.
     */
    protected void setActivity(Activity activity) {
        this.weakActivity = new WeakReference<>(activity);
    }

    /**
     * setActivity must have run first; after that this returns null once the activity has been
     * collected.
     */
    protected Activity getActivity() {
        return weakActivity.get();
    }

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    protected void onStart() {
        // Optional
    }

    protected void onResume() {
        // Optional
    }

    protected void onPause() {
        // Optional
    }

    protected void onStop() {
        // Optional
    }

    protected void onOpened() {
        // Optional
    }

    protected void onClosed() {
        // Optional
    }
}
