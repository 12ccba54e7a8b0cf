/*
 * Holds two score parts and their sum, fixed at construction.
 */
package com.miretec.webservice.model.ranking;

import java.math.BigDecimal;

public class RankedItemScore {
    private BigDecimal scoreRanking, scoreRecommendation, scoreTotal;

    /**
     * The total is summed once here, so 1.5 and 0.25 give 1.75. A null argument throws
     * NullPointerException, and nothing recalculates the total later.
     */
    public RankedItemScore(BigDecimal scoreRanking, BigDecimal scoreRecommendation) {
        this.scoreRanking = scoreRanking;
        this.scoreRecommendation = scoreRecommendation;
        this.scoreTotal = scoreRanking.add(scoreRecommendation);
    }

    public BigDecimal getScoreRecommendation() {
        return scoreRecommendation;
    }

    public BigDecimal getScoreRanking() {
        return scoreRanking;
    }

    public BigDecimal getScoreTotal() {
        return scoreTotal;
    }

    @Override
    public String toString() {
        // Prints the recommendation score before the ranking score, each wrapped in single quotes.
        return "RankedItemScore{" +
                "scoreRecommendation='" + scoreRecommendation + '\'' +
                ", scoreRanking='" + scoreRanking + '\'' +
                ", scoreTotal='" + scoreTotal + '\'' +
                '}';
    }
}
