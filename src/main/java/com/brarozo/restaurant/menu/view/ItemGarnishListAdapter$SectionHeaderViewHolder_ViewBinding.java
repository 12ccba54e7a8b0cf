/*
 * Binds the section header holder's name and observation text views by id; unbind clears both
 * fields and its own reference, and a second unbind throws because target is already null.
 */
package com.brarozo.restaurant.menu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BraroZo.BraroZo.R;

public class ItemGarnishListAdapter$SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private ItemGarnishListAdapter.SectionHeaderViewHolder target;

  public ItemGarnishListAdapter$SectionHeaderViewHolder_ViewBinding(
      ItemGarnishListAdapter.SectionHeaderViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id fails at construction with an
    // exception naming the field.
    target.sectionName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_section_name, "field 'sectionName'", TextView.class);
    target.sectionObservation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_menu_section_observation, "field 'sectionObservation'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemGarnishListAdapter.SectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionName = null;
    target.sectionObservation = null;
  }
}
