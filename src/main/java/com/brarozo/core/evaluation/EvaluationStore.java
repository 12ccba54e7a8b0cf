/*
 * Persists the last show date; DefaultEvaluationPolicy treats null as never shown.
 */
package com.brarozo.core.evaluation;

import java.util.Date;

public interface EvaluationStore {
    Date getLastShowDate();
    void setLastShowDate(Date date);
}
