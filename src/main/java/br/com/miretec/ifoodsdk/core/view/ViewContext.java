package br.com.miretec.ifoodsdk.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/*
 * Wraps a view's context state.
 *
 * This class already makes all the verifications of a valid state, we just need to invoke it.
 *
 */
public abstract class ViewContext {


    /* Base constructor */

    private ViewContext(){

    }


    /* Constructors */

    public static ViewContext newInstance(final Activity activity){
        // Each factory holds its target only weakly; the matching validity checks run on every
        // call.
        return new ActivityContext(activity);
    }

    public static ViewContext newInstance(final Fragment fragment){
        return new FragmentContext(fragment);
    }

    public static ViewContext newInstance(final Context context){
        return new AndroidContext(context);
    }


    /* Public methods that must be overrided */

    /**
     * Checks if this view is still valid based on context.
     *
     * @return true if the context of this view is still valid
     */
    public abstract boolean isContextValid();

    /**
     * Returns the view Android context safely
     *
     * @return The Android's context or null in case the view is no longer in a valid state
     */
    @Nullable
    public abstract Context getValidContext();

    /**
     * Returns the view Activity safely
     *
     * @return The Activity or null in case the view is no longer in a valid state
     */
    @Nullable
    public abstract Activity getValidActivity();

    /* Subclass implementations */

    /**
     * Wraps an Activity context
     */
    private static final class ActivityContext extends ViewContext {

        /** Wraps the Activity safely using a WeakReferences **/
        private final WeakReference<Activity> weakReference;

        private ActivityContext(final Activity activity) {
            super();
            // A weak reference lets the activity be collected; after that every method reports
            // invalid or returns null.
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public boolean isContextValid() {
            final Activity activity = weakReference.get();
            if(activity == null){
                return false;
            } else if (activity instanceof FragmentActivity) {
                // It is pretty much the same as below, except for the fact that now the support manager
                // can be verified, should always prefer using it over the normal activity.
                final FragmentActivity fragmentActivity = ((FragmentActivity) activity);
                // For support activities the support fragment manager's destroyed state is
                // checked, not Activity.isDestroyed.
                return !fragmentActivity.isFinishing() && !fragmentActivity.getSupportFragmentManager().isDestroyed();

            } else if (Build.VERSION.SDK_INT >= 17) {
                  // Activity.isDestroyed only exists from API 17; older devices can only check
                  // isFinishing.
                  return !activity.isFinishing() && !activity.isDestroyed();
            } else {
                // API level < 17
                return !activity.isFinishing();
            }
        }

        @Nullable
        @Override
        public Context getValidContext() {
            if(!isContextValid()) {
                return null;
            }
            // The activity is re-read after the check, so it may still come back null if collected
            // in between.
            return weakReference.get();
        }

        @Override
        @Nullable
        public Activity getValidActivity() {
            if(!isContextValid()) {
                return null;
            }
            return weakReference.get();
        }
    }

    /**
     * Wraps a Fragment context
     */
    private static final class FragmentContext extends ViewContext {

        /** Wraps the Fragment safely using a WeakReferences **/
        private final WeakReference<Fragment> weakReference;

        private FragmentContext(final Fragment fragment) {
            super();
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public boolean isContextValid() {
            final Fragment fragment = weakReference.get();

            if (fragment == null) {
                return false;
            }

            // A fragment that is detached has no activity and counts as invalid.
            final FragmentActivity activity = fragment.getActivity();

            if (activity == null) {
                return false;
            }

            return !activity.isFinishing() && !activity.getSupportFragmentManager().isDestroyed();
        }

        @Nullable
        @Override
        public Context getValidContext() {
            if(!isContextValid()) {
                return null;
            }
            // The context returned is the host activity, never the fragment itself.
            return weakReference.get().getActivity();
        }

        @Nullable
        @Override
        public Activity getValidActivity() {
            if(!isContextValid()) {
                return null;
            }
            return weakReference.get().getActivity();
        }
    }

    /**
     * Wraps an Android Context (or any of its subclasses, excluding Activity and Fragment)
     */
    private static final class AndroidContext extends ViewContext {

        /** Wraps the Context safely using a WeakReferences **/
        private final WeakReference<Context> weakReference;

        private AndroidContext(final Context context) {
            super();
            weakReference = new WeakReference<>(context);
        }

        @Override
        public boolean isContextValid() {
            // Starts the recursive check from the referenced context, which is null once
            // collected.
            return isContextValid(weakReference.get());
        }

        /**
         * Recursive helper method for validation.
         *
         * @param context the context to be verified
         * @return true if the context is valid
         */
        private boolean isContextValid(@Nullable final Context context) {

            // Null context
            if (context == null) {
                return false;
            }

            // AppCompatActivity is tested before plain Activity because it also is one; the order
            // picks the stricter check.
            if (context instanceof AppCompatActivity) {
                // always prefer using the support library
                final AppCompatActivity activity = ((AppCompatActivity) context);
                return !activity.isFinishing() && !activity.getSupportFragmentManager().isDestroyed();

            } else if (context instanceof  Activity) {
                final Activity activity = (Activity) context;

                if(Build.VERSION.SDK_INT >= 17) {
                    return !activity.isFinishing() && !activity.isDestroyed();
                } else {
                    // API level < 17
                    return !activity.isFinishing();
                }
            } else if (context instanceof ContextWrapper) {
                // Wrappers are unwrapped to their base context until an activity or a non-wrapper
                // context is reached.
                return isContextValid(((ContextWrapper)context).getBaseContext());
            } else {
                // A context that is neither an activity nor a wrapper has no lifecycle here and is
                // always treated as valid.
                return true;
            }
        }

        @Nullable
        @Override
        public Context getValidContext() {
            if(!isContextValid()) {
                return null;
            }
            return weakReference.get();
        }

        @Nullable
        @Override
        public Activity getValidActivity() {
            // Unlike getValidContext, this returns null for contexts with no activity underneath,
            // such as an application context.
            return getValidActivity(weakReference.get());
        }

        /**
         * Recursive helper method for safe retrieval.
         *
         * @param context the context holding the activity
         * @return the valid activity or null
         */
        @Nullable
        private Activity getValidActivity(@Nullable final Context context) {
            if(context == null) {
                return null;
            }

            if (context instanceof FragmentActivity) {
                final FragmentActivity fragmentActivity = ((FragmentActivity) context);

                // Validate
                if(!fragmentActivity.isFinishing() && !fragmentActivity.getSupportFragmentManager().isDestroyed()) {
                    return fragmentActivity;
                } else {
                    return null;
                }
            } else if (context instanceof  Activity) {
                final Activity activity = ((Activity)context);

                if(Build.VERSION.SDK_INT >= 17){
                    // Validate
                    if(!activity.isFinishing() && !activity.isDestroyed()) {
                        return activity;
                    } else {
                        return null;
                    }
                } else {
                    // API level < 17

                    // Validate
                    if(!activity.isFinishing()) {
                        return activity;
                    } else {
                        return null;
                    }
                }
            } else if (context instanceof ContextWrapper) {
                // Walks down wrapper chains, for example a themed wrapper around an activity, to
                // find the activity.
                return getValidActivity(((ContextWrapper)context).getBaseContext());
            } else {
                return null;
            }
        }
    }
}
