package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the multiline collapsing toolbar (net.opacapp:multiline-collapsingtoolbar), which no
 * registry serves. The app only casts its layouts' collapsing_toolbar to this type and calls the
 * title and expanded-title-margin members, which the design library's CollapsingToolbarLayout
 * already has; the expanded title stays on one line here.
 */
public class CollapsingToolbarLayout extends android.support.design.widget.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
