/*
 * Decides when the evaluation dialog shows and records each showing.
 */
package com.brarozo.core.evaluation;

public interface EvaluationPolicy {
    boolean shouldShowDialog();
    void markShown();
}
