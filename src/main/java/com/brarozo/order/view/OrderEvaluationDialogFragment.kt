/*
 * Dialog that collects a two-step evaluation of an order and reports the outcome to the activity
 * hosting it. newInstance puts the order and an optional grade into the fragment arguments, and
 * they are read back when the presenter is built. The host must implement ContainerActivity; the
 * listener it supplies receives onOrderRated or onDismissed. Button clicks go to an
 * OrderEvaluationPresenter, which reads the radio rating, the comment and the rating bar through
 * the getters. It then drives the dialog through showNpsStep, setSelectedRating, showMessage and
 * showOrder. The binding is created in onInflateView, so every method that uses it must run after
 * inflation.
 */
package com.brarozo.order.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.BraroZo.BraroZo.R
import com.crashlytics.android.Crashlytics
import com.miretec.webservice.model.order.Order
import com.brarozo.core.di2.AppInjector
import com.brarozo.core.view.AppBaseDialogFragment
import com.brarozo.databinding.OrderEvaluationDialogBinding
import com.brarozo.order.presenter.OrderEvaluationPresenter

class OrderEvaluationDialogFragment : AppBaseDialogFragment<OrderEvaluationPresenter>(), OrderView {

    /**
     * Set in onAttach and used with !!, so it must be non-null before any cancel, close or rated
     * callback runs.
     */
    private var listener: EvaluationListener? = null
    private var binding: OrderEvaluationDialogBinding? = null


    override fun buildPresenter(activityComponent: AppInjector): OrderEvaluationPresenter {
        return injectPresenter(activityComponent)
    }

    protected fun injectPresenter(activityComponent: AppInjector): OrderEvaluationPresenter {
        // Both values come from the bundle written by newInstance; a fragment created without
        // those arguments fails here on the !!.
        val order = arguments!!.getSerializable(ORDER_KEY) as Order
        // newInstance accepts a null grade.
        val grade = arguments!!.getSerializable(GRADE_KEY) as Int?

        return activityComponent.injectOrderEvaluation(OrderEvaluationPresenter.create(this, order, grade))
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ContainerActivity.
        listener = (context as OrderEvaluationDialogFragment.ContainerActivity).getListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate, before the dialog is built, so that the untitled style and the
        // dialog theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }

    override fun onInflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderEvaluationDialogBinding.inflate(inflater, container, false)
        binding?.closeButton!!.setOnClickListener(CloseClickListener())
        binding?.npsRatingLayout!!.nextButton.setOnClickListener(SubmitClickListener())
        binding?.orderEvaluationLayout!!.rateButton.setOnClickListener(SkipClickListener())

        return binding!!.root
    }

    override fun onCancel(dialog: DialogInterface?) {
        // Covers cancellation such as the back key. The close button calls dismiss and notifies
        // the listener itself, so both paths end in onDismissed.
        super.onCancel(dialog)
        listener!!.onDismissed()
    }

    override fun showRestaurantName(name: String) {
        binding!!.npsRatingLayout.restaurantName.text = name
    }

    override fun showOrder(order: Order) {
        // The listener is told first; dismiss runs only while the dialog is visible, so a dialog
        // that is hidden or detached is not dismissed here.
        listener!!.onOrderRated(order)
        if (isVisible) {
            dismiss()
        }
    }

    override fun setSelectedRating(i: Int) {
        // Grades 1 to 3 select bad, neutral and loved. Any other value, for example 0, leaves the
        // selection unchanged and logs a non-fatal exception to Crashlytics.
        when (i) {
            1 -> binding!!.npsRatingLayout.radiogroup.check(R.id.bad_radio)
            2 -> binding!!.npsRatingLayout.radiogroup.check(R.id.neutral_radio)
            3 -> binding!!.npsRatingLayout.radiogroup.check(R.id.loved_radio)
            else -> Crashlytics.logException(IllegalStateException("Invalid initialGrade: $i"))
        }
    }

    override fun showMessage(message: String) {
        val activity = activity
        // Skips the toast when the fragment has no activity or its activity is finishing.
        if (activity != null && !activity.isFinishing) {
            val toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
            toast.show()
        }
    }

    // Switches from the order evaluation step to the NPS rating step.
    override fun showNpsStep() {
        binding!!.npsRatingLayout.root.visibility = View.GONE
        binding!!.orderEvaluationLayout.root.visibility = View.VISIBLE
    }



    override fun getSelectedRating(): Int {
        // Inverse of setSelectedRating: neutral_radio gives 2. When no button is checked, the id
        // matches none of the cases and the result is -1.
        return when (binding!!.npsRatingLayout.radiogroup.checkedRadioButtonId) {
            R.id.bad_radio -> 1
            R.id.neutral_radio -> 2
            R.id.loved_radio -> 3
            else -> -1
        }
    }

    override fun getComment(): String {
        return binding!!.npsRatingLayout.commentInput.text.toString()
    }

    override fun getNpsRating(): Int {
        // Read from the selectedRating property of the rating bar in the evaluation layout.
        return binding!!.orderEvaluationLayout.npsRatingBar.selectedRating
    }

    override fun showFillGradeMessage() {
        showMessage(getString(R.string.order_evaluation_fill_grade))
    }

    private inner class CloseClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Unlike onCancel, dismiss does not notify the listener, so it is told here directly.
            dismiss()
            listener!!.onDismissed()
        }
    }

    private inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            getPresenter(this@OrderEvaluationDialogFragment).onNextClicked()
        }
    }

    private inner class SkipClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            getPresenter(this@OrderEvaluationDialogFragment).submitEvaluation()
        }
    }

    interface EvaluationListener {

        fun onOrderRated(order: Order)

        fun onDismissed()
    }

    interface ContainerActivity {

        fun getListener(): EvaluationListener
    }

    companion object Factory {
        /**
         * Shared by newInstance, which writes the arguments, and injectPresenter, which reads
         * them.
         */
        private val ORDER_KEY = "EXTRA_ORDER"
        private val GRADE_KEY = "EXTRA_GRADE"

        fun newInstance(order: Order, grade: Int?): OrderEvaluationDialogFragment {
            val fragment = OrderEvaluationDialogFragment()

            val bundle = Bundle()
            bundle.putSerializable(OrderEvaluationDialogFragment.ORDER_KEY, order)
            // A null grade is stored as it is, so injectPresenter reads it back as null through
            // the Int? cast.
            bundle.putSerializable(OrderEvaluationDialogFragment.GRADE_KEY, grade)

            fragment.arguments = bundle

            return fragment
        }

        /**
         * Gives the inner click listeners a way to reach the fragment's presenter.
         */
        fun getPresenter(target: OrderEvaluationDialogFragment): OrderEvaluationPresenter {
            return target.presenter
        }

    }
}
