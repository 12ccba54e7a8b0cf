/*
 * Drives a two-step order rating screen: onCreate logs the screen to analytics, shows the first
 * restaurant's name and may preselect a grade, then onNextClicked gates the move to the NPS step.
 * submitEvaluation reads the NPS grade and starts LoadCriteriaTask. Its success builds an
 * Evaluation from the fetched criteria and queues SubmitEvaluationTask, whose success attaches the
 * evaluation to the order and shows it. The injected fields must be set before onCreate, because
 * analytics is used there. Either task's failure is shown as a message and the order is left
 * unchanged.
 */
package com.brarozo.order.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTask;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.presenter.BasePresenter;

import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.Evaluation;
import com.miretec.webservice.model.restaurant.EvaluationCriteria;
import com.miretec.webservice.model.restaurant.EvaluationItem;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.service.OrderService;
import com.brarozo.order.view.OrderView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class OrderEvaluationPresenter extends BasePresenter<OrderView> {
    /**
     * Runs both background tasks; the second task is queued from the first task's onSuccess, so
     * saving never starts before the criteria are loaded.
     */
    @Inject BackgroundTaskExecutor taskExecutor;
    @Inject
    OrderService dataSource;
    @Inject
    AccountUseCases userSession;
    @Inject
    AnalyticsTracker analytics;

    /**
     * Only the first restaurant order of this order is read, here and in LoadCriteriaTask, so its
     * restaurant order list must not be empty.
     */
    private final Order order;
    /**
     * Null means the screen opens with no rating preselected.
     */
    private final Integer initialGrade;

    public static OrderEvaluationPresenter create(@NonNull OrderView view, @NonNull Order order, @Nullable Integer initialGrade) {
        return new OrderEvaluationPresenter(view, order, initialGrade);
    }

    /**
     * Private so that create is the only entry point; the injected fields are not set here.
     */
    private OrderEvaluationPresenter(@NonNull OrderView view, @NonNull Order order, @Nullable Integer initialGrade) {
        super(view);
        this.order = order;
        this.initialGrade = initialGrade;
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        analytics.showOrderReview();

        // Reads element 0 of the restaurant order list; an empty list would throw here, before any
        // rating is shown.
        view.showRestaurantName(order.getRestaurantOrder().get(0).getRestaurant().getName());
        if (initialGrade != null) {
            view.setSelectedRating(initialGrade);
        }
    }

    public void onNextClicked() {
        // A positive rating moves on to the NPS step; zero or below asks for a grade.
        if (view.getSelectedRating() > 0) {
            view.showNpsStep();

        } else {
            view.showFillGradeMessage();
        }
    }


    public void submitEvaluation() {
        final int longScaleGrade = view.getNpsRating();
        // A negative NPS value closes the screen without saving anything, while zero counts as a
        // real grade: -1 dismisses, 0 submits.
        if (longScaleGrade >= 0) {
            // The view's values are read now, on the calling thread, and frozen into the task;
            // note the constructor order is short grade, comment, then long grade.
            taskExecutor.executeTask(new LoadCriteriaTask(view.getSelectedRating(), view.getComment(), longScaleGrade));

        } else {
            view.dismiss();
        }
    }

    /**
     * Saves a fully built evaluation; the in-memory order is updated only after the save succeeds.
     */
    private final class SubmitEvaluationTask extends BackgroundTask<Void> {
        private final Evaluation evaluation;

        private SubmitEvaluationTask(@NonNull Evaluation evaluation) {
            this.evaluation = evaluation;
        }

        @Nullable
        @Override
        public Void onRun() throws GeneralBusinessErrorException {
            dataSource.saveEvaluation(evaluation);
            return null;
        }

        @Override
        public void onSuccess(@NonNull Void result) {
            order.setEvaluation(evaluation);
            view.showOrder(order);
        }

        @Override
        public void onError(@NonNull GeneralBusinessErrorException be) {
            view.showMessage(be.getMessage());
        }
    }

    /**
     * Fetches the restaurant's evaluation criteria and turns them into graded items using the
     * grades captured at submit time.
     */
    private final class LoadCriteriaTask extends BackgroundTask<List<EvaluationCriteria>> {
        private final int shortScaleGrade;
        private final int longScaleGrade;
        private final String comment;

        private LoadCriteriaTask(int shortScaleGrade, @Nullable String comment, int longScaleGrade) {
            this.shortScaleGrade = shortScaleGrade;
            this.comment = comment;
            this.longScaleGrade = longScaleGrade;
        }

        @Nullable
        @Override
        public List<EvaluationCriteria> onRun() throws GeneralBusinessErrorException {
            return dataSource.getEvaluationCriteria(order.getRestaurantOrder().get(0).getRestaurant(),
                    userSession.getAccount(), order);
        }

        @Override
        public void onSuccess(@NonNull List<EvaluationCriteria> evaluationCriterias) {
            final Evaluation evaluation = new Evaluation();
            evaluation.setOrderNumber(order.getNumber());
            evaluation.setComment(comment);

            final List<EvaluationItem> itens = new ArrayList<>();

            // Each criterion is matched by its type string: "1-3" gets the short-scale grade,
            // "1-10" gets the NPS grade, and any other type is dropped. For example, types ["1-3",
            // "1-10", "x"] with grades 2 and 8 give two items graded 2.0 and 8.0. An empty list
            // still submits an evaluation with no items.
            for (EvaluationCriteria evaluationCriteria : evaluationCriterias) {
                if ("1-3".equals(evaluationCriteria.getType())) {
                    final EvaluationItem evaluationItem = new EvaluationItem();
                    evaluationItem.setGrade((double) shortScaleGrade);
                    evaluationItem.setEvaluationCriteria(evaluationCriteria);
                    itens.add(evaluationItem);
                }

                if ("1-10".equals(evaluationCriteria.getType())) {
                    final EvaluationItem evaluationItem = new EvaluationItem();
                    evaluationItem.setGrade((double) longScaleGrade);
                    evaluationItem.setEvaluationCriteria(evaluationCriteria);
                    itens.add(evaluationItem);
                }
            }

            evaluation.setEvaluationItens(itens);
            // Chained here rather than from submitEvaluation so the items exist before the save
            // runs.
            taskExecutor.executeTask(new SubmitEvaluationTask(evaluation));
        }

        @Override
        public void onError(@NonNull GeneralBusinessErrorException be) {
            view.showMessage(be.getMessage());
        }
    }
}
