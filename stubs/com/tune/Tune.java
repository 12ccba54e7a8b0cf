package com.tune;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tune SDK, which no registry serves: keeps the keys, referral data, sessions and
 * events it is given so a run can read them back; sends nothing. getInstance() is null until
 * init has been called.
 */
public class Tune {

    private static Tune instance;

    private final String advertiserId;
    private final String conversionKey;
    private final List<TuneEvent> events = new ArrayList<>();
    private String referralSource;
    private String referralUrl;
    private int sessionCount;

    private Tune(String advertiserId, String conversionKey) {
        this.advertiserId = advertiserId;
        this.conversionKey = conversionKey;
    }

    public static void init(Context context, String advertiserId, String conversionKey) {
        instance = new Tune(advertiserId, conversionKey);
    }

    public static Tune getInstance() {
        return instance;
    }

    /**
     * Keeps the package of the app that started the activity, which is null when it was not
     * started for a result.
     */
    public void setReferralSources(Activity activity) {
        referralSource = activity.getCallingPackage();
    }

    public void setReferralUrl(String url) {
        referralUrl = url;
    }

    public void measureSessionInternal() {
        sessionCount++;
    }

    public void measureEvent(String eventName) {
        events.add(new TuneEvent(eventName));
    }

    public void measureEvent(TuneEvent event) {
        events.add(event);
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getConversionKey() {
        return conversionKey;
    }

    public String getReferralSource() {
        return referralSource;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public List<TuneEvent> getEvents() {
        return events;
    }
}
