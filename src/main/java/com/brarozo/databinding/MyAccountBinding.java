/*
 * Binds an account screen layout to typed fields for its toolbar, user header, settings rows,
 * notification switch with its loading bar, and logout text. The constructor asks mapBindings for
 * seventeen slots, casts each one to its field and calls invalidateAll. Nothing here sets text,
 * images or listeners, so callers act on the exposed views. dirtyFlags only records whether a
 * rebind is pending, and executeBindings simply clears it.
 */
package com.brarozo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.pushwoosh.R;

public class MyAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Sixteen view ids map to slots 1 to 16; slot 0 is left for the root, so the array needs
     * seventeen entries.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView actionLabel;
    public final LinearLayout addressesContainer;
    public final FrameLayout applyRestaurant;
    public final LinearLayout contactUsContainer;
    public final LinearLayout editUserContainer;
    public final TextView logout;
    public final LinearLayout notificationToggleContainer;
    public final TextView notificationToggleTitle;
    public final Switch notificationsToggle;
    public final ProgressBar notificationsToggleLoading;
    public final LinearLayout orderHistoryContainer;
    public final LinearLayout privacyContainer;
    public final LinearLayout termsContainer;
    public final Toolbar toolbar;
    public final ImageView userImage;
    public final TextView userName;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and each
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.edit_user_container, 2);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.user_image, 3);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.action_label, 4);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.user_name, 5);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.addresses_container, 6);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.order_history_container, 7);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.notification_toggle_title, 8);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.notification_toggle_container, 9);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.notifications_toggle, 10);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.notifications_toggle_loading, 11);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.terms_container, 12);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.privacy_container, 13);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.contact_us_container, 14);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.apply_restaurant, 15);
        viewsWithIds.put(com.BraroZo.BraroZo.R.id.logout, 16);
    }

    public MyAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each slot index here must match the one given in viewsWithIds. For example, slot 10
        // holds the Switch and slot 11 its ProgressBar, and a mismatch would fail the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.actionLabel = (TextView) bindings[4];
        this.addressesContainer = (LinearLayout) bindings[6];
        this.applyRestaurant = (FrameLayout) bindings[15];
        this.contactUsContainer = (LinearLayout) bindings[14];
        this.editUserContainer = (LinearLayout) bindings[2];
        this.logout = (TextView) bindings[16];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, the only view here located by tag
        // rather than id.
        this.rootLayout.setTag(null);
        this.notificationToggleContainer = (LinearLayout) bindings[9];
        this.notificationToggleTitle = (TextView) bindings[8];
        this.notificationsToggle = (Switch) bindings[10];
        this.notificationsToggleLoading = (ProgressBar) bindings[11];
        this.orderHistoryContainer = (LinearLayout) bindings[7];
        this.privacyContainer = (LinearLayout) bindings[13];
        this.termsContainer = (LinearLayout) bindings[12];
        this.toolbar = (Toolbar) bindings[1];
        this.userImage = (ImageView) bindings[3];
        this.userName = (TextView) bindings[5];
        // setRootTag stores this binding on the root, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against a rebind running on another thread; requestRebind is
        // called after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
