/*
 * Wires the item header holder to its layout and releases it again. The constructor looks up five
 * views in the inflated header by id and assigns them to the holder's fields, casting the image
 * and text views to their types. unbind drops the holder reference and nulls the same fields.
 */
package com.brarozo.restaurant.menu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BraroZo.BraroZo.R;

public class ItemGarnishListAdapter$ItemHeaderViewHolder_ViewBinding implements Unbinder {
  private ItemGarnishListAdapter.ItemHeaderViewHolder target;

  public ItemGarnishListAdapter$ItemHeaderViewHolder_ViewBinding(ItemGarnishListAdapter.ItemHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, ButterKnife throws an exception whose
    // message includes the quoted field description, so a renamed layout id must be matched here.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_image, "field 'image'", ImageView.class);
    target.noImageSpace = butterknife.internal.Utils.findRequiredView(source, R.id.item_menu_no_image_space, "field 'noImageSpace'");
    target.itemMenuName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_name, "field 'itemMenuName'", TextView.class);
    target.itemMenuDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_description, "field 'itemMenuDescription'", TextView.class);
    target.itemMenuUnitPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_unit_price, "field 'itemMenuUnitPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemGarnishListAdapter.ItemHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.noImageSpace = null;
    target.itemMenuName = null;
    target.itemMenuDescription = null;
    target.itemMenuUnitPrice = null;
  }
}
