package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers content-view event, which no registry serves: holds the values put
 * into it.
 */
public class ContentViewEvent {

    private String contentId;
    private String contentName;
    private String contentType;

    /**
     * These return void here; the Answers event's put methods return the event for chaining.
     */
    public void putContentId(String contentId) {
        this.contentId = contentId;
    }

    public void putContentName(String contentName) {
        this.contentName = contentName;
    }

    public void putContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentType() {
        return contentType;
    }
}
