/*
 * Wires the garnish row holder to its layout and releases it again. The constructor assigns ten
 * views found by id in the row: the name, details and price texts, the radio button, the stepper
 * container with its quantity text and add and subtract buttons, the notes input and the row
 * container. unbind clears the same set.
 */
package com.brarozo.restaurant.menu.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BraroZo.BraroZo.R;

public class ItemGarnishListAdapter$ItemRowViewHolder_ViewBinding implements Unbinder {
  private ItemGarnishListAdapter.ItemRowViewHolder target;

  public ItemGarnishListAdapter$ItemRowViewHolder_ViewBinding(ItemGarnishListAdapter.ItemRowViewHolder target,
      View source) {
    this.target = target;

    target.itemName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_garnish_name, "field 'itemName'", TextView.class);
    target.itemDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_garnish_description, "field 'itemDetails'", TextView.class);
    target.itemPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_garnish_price, "field 'itemPrice'", TextView.class);
    target.radioButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_garnish_radio, "field 'radioButton'", RadioButton.class);
    target.stepperContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.stepper_container, "field 'stepperContainer'", ViewGroup.class);
    target.observationEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_obs, "field 'observationEditText'", EditText.class);
    // itemRowContainer here and buttonSub below are bound as plain View, so only View methods such
    // as visibility and click listeners can be used on them without a cast.
    target.itemRowContainer = butterknife.internal.Utils.findRequiredView(source, R.id.item_menu_row_container, "field 'itemRowContainer'");
    target.stepperQty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.qty, "field 'stepperQty'", TextView.class);
    target.addButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button_add, "field 'addButton'", ImageView.class);
    target.buttonSub = butterknife.internal.Utils.findRequiredView(source, R.id.button_sub, "field 'buttonSub'");
  }

  @Override
  public void unbind() {
    ItemGarnishListAdapter.ItemRowViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call fail fast with the exception
    // above, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDetails = null;
    target.itemPrice = null;
    target.radioButton = null;
    target.stepperContainer = null;
    target.observationEditText = null;
    target.itemRowContainer = null;
    target.stepperQty = null;
    target.addButton = null;
    target.buttonSub = null;
  }
}
