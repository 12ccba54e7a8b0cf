/*
 * Drives a sectioned, sticky-header list for customizing one menu item. Section 0 shows the item's
 * picture, name, details and price. Each following section lists the garnish items of one choice
 * group from the ItemOrder, matched by index to the ItemMenu's choices, and a final section holds
 * a single notes field. Row taps and stepper buttons write quantities straight into the order's
 * GarnishItemOrder objects and then rebind the list, while typed notes stay in observation until
 * getItemOrder copies them into the order. Groups with a max above one use steppers capped at max;
 * the rest act as single-choice radio groups.
 */
package com.brarozo.restaurant.menu.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BraroZo.BraroZo.R;
import com.crashlytics.android.Crashlytics;
import com.miretec.webservice.model.menu.Garnish;
import com.miretec.webservice.model.menu.ItemMenu;
import com.miretec.webservice.model.order.GarnishItemOrder;
import com.miretec.webservice.model.order.ItemOrder;
import com.brarozo.core.image.ImageUrlLoader;
import com.brarozo.toolkit.format.TextFormatter;
import com.brarozo.toolkit.view.SectionedAdapter;
import com.brarozo.toolkit.view.StickyHeaderAdapter;
import com.brarozo.toolkit.view.StickyHeaderDecoration;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * Creates and binds the views that show both {@link Garnish}es and {@link GarnishItemOrder}s.
 *
 * <p>Also provides the {@link ItemOrder} with the selected items and user observations.</p>
 *
 */
final class ItemGarnishListAdapter
        extends SectionedAdapter<ItemGarnishListAdapter.BaseItemViewHolder>
        implements StickyHeaderAdapter<ItemGarnishListAdapter.BaseItemViewHolder> {

    /**
     * Last radio button touched per group, keyed by group index (section minus one); a radio row
     * tap unchecks the stored button before checking its own and storing it.
     */
    private final SparseArray<RadioButton> radioButtons = new SparseArray<>();

    private final Locale locale;

    /**
     * Holds the user's choices; the row listeners change its GarnishItemOrder quantities in place,
     * so the instance returned by getItemOrder already carries them.
     */
    private final ItemOrder itemOrder;

    /**
     * Supplies the header data and each group's Garnish (name, min, max); its choices are read by
     * the same index as itemOrder's choices, so the two lists must line up.
     */
    private final ItemMenu itemMenu;

    private final StickyHeaderDecoration decoration;

    /**
     * Live notes text: starts from the order's obs and is replaced on every edit of the notes
     * field; it stays null only when the order had none and nothing was typed.
     */
    private String observation;

    /**
     * Creates the {@link ItemGarnishListAdapter} with an initial {@link ItemOrder} and {@link ItemMenu}.
     *
     * @param resources The {@link Resources} of the app.
     * @param itemOrder  The {@link ItemOrder} with previously selected {@link GarnishItemOrder}s and observations.
     * @param itemMenu  The {@link ItemMenu} with available {@link Garnish}es.
     * @param locale The {@link Locale} used for formatting currencies.
     */
    ItemGarnishListAdapter(Resources resources, ItemOrder itemOrder, ItemMenu itemMenu, Locale locale) {
        super();
        this.locale = locale;
        this.itemOrder = itemOrder;
        this.itemMenu = itemMenu;
        this.observation = itemOrder.getObs();

        // Converts 66dp to pixels for the current display metrics, e.g. 132 at a density of 2.0,
        // and hands that value to the sticky header decoration.
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66f, resources.getDisplayMetrics());
        decoration = new StickyHeaderDecoration(this, density);
    }

    RecyclerView.ItemDecoration getItemDecoration() {
        return decoration;
    }

    @Override
    protected int countSections() {
        // Layout example: with 2 choice groups there are 4 sections, 0 for the item header, 1 and
        // 2 for the groups and 3 for the notes field.
        return itemOrder.getChoices().size() + 2; // Add Header and Observation
    }

    @Override
    protected int countItemsInSection(int section) {
        // Section 0 has no rows, only its header; the last section has one row for the notes; any
        // other section has one row per garnish item of choice section - 1.
        if (section > 0) {
            if (isHeaderPosition(section)) {
                return 1; // Observation Field
            } else {
                return itemOrder.getChoices().get(section - 1).getGarnishItens().size();
            }
        }

        return 0;
    }

    @Override
    protected int headerViewType(int sectionPosition) {
        // Only section 0 uses the item header layout. Every other section gets an empty-space
        // header, and group titles come from onCreateHeaderViewHolder and onBindHeaderViewHolder.
        if (sectionPosition == 0) {
            return 0; // Header
        } else {
            return 1; // Empty Space
        }
    }

    @Override
    protected BaseItemViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ItemHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list_header, parent, false));
            case 1:
                return new BaseItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_menu_list_header_empty, parent, false));
            default:
                throw new IllegalStateException("Invalid headerViewType: " + viewType);
        }
    }

    @Override
    protected BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every row, garnish or notes, uses the same layout; bindGarnish then shows either the row
        // container or the notes input.
        return new ItemRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list_row, parent, false));
    }

    @Override
    protected void bindHeader(BaseItemViewHolder holder, int sectionPosition) {
        // Only the section 0 holder overrides bindHeader, and the empty headers need no data, so
        // the check skips them.
        if (holder instanceof ItemHeaderViewHolder) {
            holder.bindHeader(itemMenu);
        }
    }

    @Override
    protected void bindItem(BaseItemViewHolder holder, int section, int row) {
        // For a group section, row indexes the order's garnish items and section - 1 picks both
        // the order choice and the menu Garnish with its limits; the notes row passes nulls and
        // true.
        if (!isHeaderPosition(section)) {
            int garnishIndex = section - 1;

            GarnishItemOrder garnishItem = itemOrder.getChoices().get(garnishIndex).getGarnishItens().get(row);
            Garnish garnish = itemMenu.getChoices().get(garnishIndex);

            holder.bindGarnish(garnishIndex, garnishItem, garnish, false);
        } else {
            holder.bindGarnish(0, null, null, true);
        }
    }

    /**
     * True only for the last section, the notes section, e.g. section 3 when there are 2 choice
     * groups.
     */
    private boolean isHeaderPosition(int position) {
        return position == itemOrder.getChoices().size() + 1;
    }

    /**
     * Returns the {@link ItemOrder} with user selections and notes.
     *
     * @return The {@link ItemOrder} with user selections and notes.
     */
    public ItemOrder getItemOrder() {
        // Blank or whitespace-only text clears the obs on the order. Non-blank
        // text is stored untrimmed, so "  hi " is saved as is.
        if (observation != null) {
            // When observation is null the order's obs is left as it was.
            itemOrder.setObs(observation.trim().isEmpty() ? null : observation);
        }
        return itemOrder;
    }

    public ItemMenu getItemMenu() {
        return itemMenu;
    }

    /**
     * Zeroes every item in the group at groupPosition whose code differs from skipCode, so a
     * single-choice group keeps only the item just selected; items sharing skipCode keep their
     * quantity.
     */
    private void deselectOthers(int groupPosition, String skipCode) {
        List<GarnishItemOrder> garnishItems = itemOrder.getChoices().get(groupPosition).getGarnishItens();

        for (GarnishItemOrder garnishItem : garnishItems) {
            if (!garnishItem.getCode().equals(skipCode)) {
                garnishItem.setQty(BigDecimal.ZERO);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Section 0 maps to id 0, the observation section to the menu item's hash, and each group
        // to its choice's hash. onCreateHeaderViewHolder picks the empty layout for id 0.
        int section = sectionForPosition(position);
        if (section > 0) {
            if (isHeaderPosition(section)) {
                return itemMenu.hashCode();
            } else {
                return itemOrder.getChoices().get(section - 1).hashCode();
            }
        }

        return 0;
    }

    @Override
    public BaseItemViewHolder onCreateHeaderViewHolder(ViewGroup parent, long id) {
        // getHeaderId returns 0 for section 0.
        if (id == 0) {
            return new BaseItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_menu_list_header_empty, parent, false));
        } else {
            // Group and notes sections share the section header layout; onBindHeaderViewHolder
            // decides its text.
            return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list_section_header, parent, false));
        }
    }

    @Override
    public void onBindHeaderViewHolder(BaseItemViewHolder holder, int position) {
        int section = sectionForPosition(position);
        // Section 0's header holder is the empty one, so nothing is bound for it.
        if (section > 0) {

            if (isHeaderPosition(section)) {
                // The notes section gets a title with no garnish; group sections pass the menu
                // Garnish at section - 1 for its name and limits.
                holder.bindSection(null, true);
            } else {
                int garnishIndex = section - 1;
                Garnish garnish = itemMenu.getChoices().get(garnishIndex);
                holder.bindSection(garnish, false);
            }

        }
    }

    class ItemHeaderViewHolder extends BaseItemViewHolder {

        @BindView(R.id.item_menu_image)
        ImageView image;

        @BindView(R.id.item_menu_no_image_space)
        View noImageSpace;

        @BindView(R.id.item_menu_name)
        TextView itemMenuName;

        @BindView(R.id.item_menu_description)
        TextView itemMenuDescription;

        @BindView(R.id.item_menu_unit_price)
        TextView itemMenuUnitPrice;

        ItemHeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindHeader(ItemMenu itemMenu) {
            loadLogo(itemMenu);

            itemMenuName.setText(itemMenu.getDescription());

            // Details are hidden with GONE when null or empty so they take no space.
            if (itemMenu.getDetails() != null && !itemMenu.getDetails().isEmpty()) {
                itemMenuDescription.setText(itemMenu.getDetails());
                itemMenuDescription.setVisibility(View.VISIBLE);
            } else {
                itemMenuDescription.setVisibility(View.GONE);
            }

            // The price is hidden with INVISIBLE rather than GONE when null or zero, so the view
            // keeps its space in the layout.
            if (itemMenu.getUnitPrice() != null && !itemMenu.getUnitPrice().equals(BigDecimal.ZERO)) {
                itemMenuUnitPrice.setVisibility(View.VISIBLE);
                itemMenuUnitPrice.setText(TextFormatter.formatCurrency(itemMenu.getUnitPrice().doubleValue(), locale));
            } else {
                itemMenuUnitPrice.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Shows the dish image when a logo URL exists and the spacer view otherwise, so exactly
         * one of the two is visible after each bind.
         */
        private void loadLogo(ItemMenu itemMenu) {
            String itemUrl = itemMenu.getLogoUrl();

            if (itemUrl != null && !itemUrl.equals("")) {
                try {
                    // Encode each path segment so that spaces become %20
                    final String[] splittedUrl = itemUrl.split("/");
                    StringBuilder builder = new StringBuilder();
                    for (String section : splittedUrl) {
                        // URLEncoder turns spaces into '+', which the second replace rewrites as
                        // %20; every segment gets a leading slash, so "dishes/a b.jpg" becomes
                        // "/dishes/a%20b.jpg".
                        builder.append("/").append(URLEncoder.encode(section, "UTF-8").replace(" ", "%20").replace("+", "%20"));
                    }
                    String encodedItemUrl = builder.toString();

                    image.setVisibility(View.VISIBLE);
                    noImageSpace.setVisibility(View.GONE);
                    ImageUrlLoader.create(image).loadDish(encodedItemUrl);
                } catch (UnsupportedEncodingException e) {
                    image.setVisibility(View.GONE);
                    noImageSpace.setVisibility(View.VISIBLE);
                    Crashlytics.log("Error encoding menu item url: " + itemUrl);
                }
            } else {
                image.setVisibility(View.GONE);
                noImageSpace.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * One row layout serving both garnish items and the notes field; as a TextWatcher it feeds
     * typed notes back to the adapter.
     */
    class ItemRowViewHolder extends BaseItemViewHolder implements TextWatcher {

        @BindView(R.id.item_menu_garnish_name)
        TextView itemName;

        @BindView(R.id.item_menu_garnish_description)
        TextView itemDetails;

        @BindView(R.id.item_menu_garnish_price)
        TextView itemPrice;

        @BindView(R.id.item_menu_garnish_radio)
        RadioButton radioButton;

        @BindView(R.id.stepper_container)
        ViewGroup stepperContainer;

        @BindView(R.id.item_menu_obs)
        EditText observationEditText;

        @BindView(R.id.item_menu_row_container)
        View itemRowContainer;

        @BindView(R.id.qty)
        TextView stepperQty;

        @BindView(R.id.button_add)
        ImageView addButton;

        @BindView(R.id.button_sub)
        View buttonSub;

        ItemRowViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindGarnish(int groupPosition, GarnishItemOrder garnishItem, Garnish garnish, boolean observation) {

            // Notes row: hides the garnish container, listens to edits and restores the saved
            // notes only when they are not blank.
            if (observation) {
                observationEditText.setVisibility(View.VISIBLE);
                itemRowContainer.setVisibility(View.GONE);

                observationEditText.addTextChangedListener(this);
                if (ItemGarnishListAdapter.this.observation != null && !ItemGarnishListAdapter.this.observation.trim().isEmpty()) {
                    observationEditText.setText(ItemGarnishListAdapter.this.observation);
                }

            } else {

                itemRowContainer.setVisibility(View.VISIBLE);
                observationEditText.setVisibility(View.GONE);

                itemName.setText(garnishItem.getDescription());

                if (garnishItem.getDetails() != null && !garnishItem.getDetails().trim().isEmpty()) {
                    itemDetails.setText(garnishItem.getDetails());
                    itemDetails.setVisibility(View.VISIBLE);
                } else {
                    itemDetails.setVisibility(View.GONE);
                }

                if (garnishItem.getUnitPrice() != null && !garnishItem.getUnitPrice().equals(BigDecimal.ZERO)) {
                    itemPrice.setVisibility(View.VISIBLE);
                    itemPrice.setText(TextFormatter.formatCurrency(Double.valueOf(garnishItem.getUnitPrice().toString()), locale));
                } else {
                    itemPrice.setVisibility(View.GONE);
                }

                // Groups allowing more than one pick use the quantity stepper; groups with a max
                // of one or less use a radio button instead.
                if (garnish.getMax().intValue() > 1) {

                    radioButton.setVisibility(View.INVISIBLE);

                    // The stepper shows only for items picked at least once; an unpicked item is
                    // added by tapping its row.
                    if (garnishItem.getQty().intValue() > 0) {
                        stepperContainer.setVisibility(View.VISIBLE);
                    } else {
                        stepperContainer.setVisibility(View.GONE);
                    }

                    stepperQty.setText(String.valueOf(garnishItem.getQty()));
                    // The group total, not this item's quantity, decides the cap: with max 3 and
                    // quantities 2 and 1, the add button hides and the row stops reacting to taps.
                    int selectedQty = getSelectedQty(groupPosition);

                    if (selectedQty == garnish.getMax().intValue()) {
                        addButton.setVisibility(View.INVISIBLE);
                        itemView.setOnClickListener(null);
                    } else {
                        addButton.setVisibility(View.VISIBLE);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A row tap adds one and rebinds every row, so the group's add
                                // buttons and row taps switch off as soon as the total reaches
                                // max.
                                BigDecimal qty = garnishItem.getQty();
                                garnishItem.setQty(new BigDecimal(qty.intValue() + BigDecimal.ONE.intValue()));
                                stepperQty.setText(String.valueOf(garnishItem.getQty()));
                                stepperContainer.setVisibility(View.VISIBLE);
                                notifyDataSetChanged();
                            }
                        });
                    }

                    addButton.setOnClickListener(v -> {
                        int qty = garnishItem.getQty().intValue();
                        garnishItem.setQty(new BigDecimal(qty + 1));
                        stepperQty.setText(String.valueOf(garnishItem.getQty()));
                        stepperContainer.setVisibility(View.VISIBLE);

                        // The add button rebinds only when this press brings the group total to
                        // max, which hides every add button in the group; below max the local text
                        // update is enough.
                        if (getSelectedQty(groupPosition) == garnish.getMax().intValue()) {
                            notifyDataSetChanged();
                        }
                    });

                    // Subtract always rebinds so that, once the total drops below max, the group's
                    // add buttons and row taps come back; at zero the stepper hides.
                    buttonSub.setOnClickListener(v -> {
                        int qty = garnishItem.getQty().intValue();
                        qty--;
                        garnishItem.setQty(new BigDecimal(qty));
                        stepperQty.setText(String.valueOf(garnishItem.getQty()));
                        if (qty == 0) {
                            stepperContainer.setVisibility(View.GONE);
                        } else {
                            stepperContainer.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                    });

                } else {

                    // Single-choice mode: the radio mirrors whether this item's quantity is
                    // positive.
                    stepperContainer.setVisibility(View.GONE);

                    radioButton.setVisibility(View.VISIBLE);

                    if (garnishItem.getQty().intValue() > 0) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A holder with no adapter position would give sectionForPosition an
                            // invalid position, so the tap is ignored.
                            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Tapping an unselected item selects it with quantity 1 and zeroes the
                            // group's other items; tapping the selected one clears it, leaving the
                            // group empty.
                            if (garnishItem.getQty().intValue() == 0) {
                                garnishItem.setQty(BigDecimal.ONE);
                                deselectOthers(sectionForPosition(getAdapterPosition()) - 1, garnishItem.getCode());
                            } else {
                                garnishItem.setQty(BigDecimal.ZERO);
                            }

                            // The remembered button for this group is unchecked right away, before
                            // the full rebind below refreshes all rows.
                            int index = sectionForPosition(getAdapterPosition()) - 1;
                            RadioButton savedRadioButton = radioButtons.get(index);
                            if (savedRadioButton != null) {
                                savedRadioButton.setChecked(false);
                            }

                            radioButton.setChecked(garnishItem.getQty().intValue() > 0);
                            radioButtons.put(index, radioButton);
                            // Rebinds all rows so every radio button matches its item's quantity.
                            notifyDataSetChanged();
                        }
                    });

                }
            }
        }

        /**
         * Sums the integer quantities of every item in the group, e.g. 2 + 0 + 1 gives 3; intValue
         * drops any fractional part.
         */
        private int getSelectedQty(int groupPosition) {
            int totalQtySelected = 0;

            for (GarnishItemOrder temp : itemOrder.getChoices().get(groupPosition).getGarnishItens()) {
                totalQtySelected += temp.getQty().intValue();
            }

            return totalQtySelected;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Stores the full text on each change; getItemOrder later trims it only to decide whether
         * to clear the order's obs.
         */
        @Override
        public void afterTextChanged(Editable s) {
            ItemGarnishListAdapter.this.observation = s.toString();
        }
    }

    class SectionHeaderViewHolder extends BaseItemViewHolder {

        @BindView(R.id.item_menu_section_name)
        TextView sectionName;

        @BindView(R.id.item_menu_section_observation)
        TextView sectionObservation;

        SectionHeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindSection(Garnish garnish, boolean observation) {

            if (observation) {
                sectionName.setText(R.string.item_menu_notes);
                sectionObservation.setVisibility(View.GONE);
            } else {
                sectionName.setText(garnish.getName());
                Context context = itemView.getContext();

                // The min and max hint appears only for ranged groups: min 1 and max 3 shows it,
                // while min 2 and max 2, or a max of 1, hides it.
                if (!garnish.getMax().equals(garnish.getMin()) && garnish.getMax().intValue() > 1) {
                    sectionObservation.setText(context.getString(R.string.item_menu_complement_label_pattern, garnish.getMin(), garnish.getMax()));
                    sectionObservation.setVisibility(View.VISIBLE);
                } else {
                    sectionObservation.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * Common holder type so the adapter can call any bind method on any holder; the three bind
     * methods do nothing unless overridden, and plain instances serve as empty headers.
     */
    class BaseItemViewHolder extends RecyclerView.ViewHolder {

        BaseItemViewHolder(View view) {
            super(view);
            // ButterKnife binds by the runtime class, so each subclass's @BindView fields are
            // filled here, before the subclass constructor body runs.
            ButterKnife.bind(this, view);
        }

        public void bindHeader(ItemMenu itemMenu) {

        }

        public void bindGarnish(int groupPosition, GarnishItemOrder garnishItem, Garnish garnish, boolean observation) {

        }

        public void bindSection(Garnish garnish, boolean observation) {

        }
    }
}
