/*
 * create only stores the three strings, and nothing reaches the view until onCreate, which tracks
 * first, then sets the title, then loads the url. The analytics field is set through the injector
 * and must be in place before onCreate.
 */
package com.brarozo.account.presenter;

import android.os.Bundle;

import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.brarozo.account.view.EmailView;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;

/**
 * Shows a fixed title and web page and records one screen event named by eventName.
 */
public final class ProfileHeaderPresenter extends BasePresenter<EmailView> {

    private final String title;
    private final String url;
    private final String eventName;
    AnalyticsTracker analytics;

    public static ProfileHeaderPresenter create(EmailView view, String title, String url, String eventName) {
        return new ProfileHeaderPresenter(view, title, url, eventName);
    }

    private ProfileHeaderPresenter(EmailView view, String title, String url, String eventName) {
        super(view);
        this.title = title;
        this.url = url;
        this.eventName = eventName;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Each onCreate call tracks again, so a recreated presenter records the event once more.
        analytics.track(eventName);
        view.showTitle(title);
        view.loadUrl(url);
    }

}
