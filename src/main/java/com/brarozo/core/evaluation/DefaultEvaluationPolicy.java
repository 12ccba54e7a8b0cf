/*
 * Decides when the evaluation dialog may appear again from the last show date held in an
 * EvaluationStore. Callers should call markShown after showing it so that the next check measures
 * from that moment.
 */
package com.brarozo.core.evaluation;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DefaultEvaluationPolicy implements EvaluationPolicy {

    private final EvaluationStore store;

    DefaultEvaluationPolicy(EvaluationStore store) {
        this.store = store;
    }

    // Shows the dialog if it was never shown or at least 20 days have passed.
    @Override
    public boolean shouldShowDialog() {
        Date lastShowDate = this.store.getLastShowDate();
        if (lastShowDate == null) {
            return true;
        }
        final long mdiff = new Date().getTime() - lastShowDate.getTime();
        // toDays truncates, so 19 days and 23 hours counts as 19 and the dialog stays hidden.
        long diffDays = TimeUnit.MILLISECONDS.toDays(mdiff);
        return diffDays >= 20;
    }

    @Override
    public void markShown() {
        this.store.setLastShowDate(new Date());
    }
}
