/*
 * Pairs an item id with an availability flag and its score, with no setters after construction.
 */
package com.miretec.webservice.model.ranking;

import java.io.Serializable;

public class RankedItem implements Serializable {
    private RankedItemScore score;
    private Boolean isAvailable;
    private String id;

    public RankedItem(String id, Boolean isAvailable, RankedItemScore score) {
        this.score = score;
        this.isAvailable = isAvailable;
        this.id = id;
    }

    /**
     * Returns the boxed flag as passed in, possibly null.
     */
    public Boolean isAvailable() {
        return isAvailable;
    }

    public String getId() {
        return id;
    }

    public RankedItemScore getScore() {
        return score;
    }
}
