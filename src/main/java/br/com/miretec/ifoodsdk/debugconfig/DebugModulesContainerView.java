/*
 * A vertical LinearLayout that adds each module's view in array order. It forwards start, resume,
 * pause and stop to every module it holds, and each forwarder skips a null array.
 */
package br.com.miretec.ifoodsdk.debugconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class DebugModulesContainerView extends LinearLayout {

    private DebugConfigModule[] modules;

    public DebugModulesContainerView(Context context) {
        this(context, null);
    }

    public DebugModulesContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugModulesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
    }

    public void onStart() {
        if (modules != null) {
            for (DebugConfigModule module : modules) {
                module.onStart();
            }
        }
    }

    public void onResume() {
        if (modules != null) {
            for (DebugConfigModule module : modules) {
                module.onResume();
            }
        }
    }

    public void onPause() {
        if (modules != null) {
            for (DebugConfigModule module : modules) {

                module.onPause();
            }
        }
    }

    public void onStop() {
        if (modules != null) {
            for (DebugConfigModule module : modules) {
                module.onStop();
            }
        }
    }

    /**
     * The array is stored even when null or empty, and in that case no views are added; the
     * lifecycle forwarders then do nothing.
     */
    public void setModules(final DebugConfigModule... modules) {
        this.modules = modules;

        if (this.modules == null || this.modules.length == 0) {
            return;
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());

        for (DebugConfigModule module : modules) {
            // The container is passed as parent so the module can build layout parameters, and the
            // returned view is appended below any earlier ones.
            addView(module.onCreateView(inflater, this));
        }
    }

}
