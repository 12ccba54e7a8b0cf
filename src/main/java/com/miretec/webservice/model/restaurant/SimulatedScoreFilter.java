/*
 * Pairs a restaurant id with a score for a simulated ranking.
 */
package com.miretec.webservice.model.restaurant;

import java.math.BigDecimal;

public class SimulatedScoreFilter {

    private Long restaurantId;

    private BigDecimal score;

    public Long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    /**
     * Joins the id and score with no separator, so restaurantId 15 and score 4.5 give
     * "simulatedScore:154.5"; a null field appears as the text "null".
     */
    public String getAbreviation() {
        return "simulatedScore:" + this.restaurantId + this.score;
    }
}
