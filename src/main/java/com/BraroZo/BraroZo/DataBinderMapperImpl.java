/*
 * Maps this module's layout ids and root-view tags to the constructors of their generated binding
 * classes. A static block fills four tables once, at class load: layout names and default
 * factories by id, layout ids by every tag, and variant factories by tag. getDataBinder picks the
 * factory by id and then checks the view's tag against it, refusing any tag that fits neither
 * form. getLayoutId goes the other way, from tag to id. collectDependencies hands the merged
 * mapper the library mapper to ask next.
 */
package com.BraroZo.BraroZo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import br.com.miretec.ifoodsdk.databinding.DebugConfigDialogBinding;
import br.com.miretec.ifoodsdk.databinding.DebugConfigDrawerLayoutBinding;
import br.com.miretec.ifoodsdk.databinding.DebugConfigHeaderModuleBinding;
import br.com.miretec.ifoodsdk.databinding.DebugConfigSpinnerModuleContentBinding;
import br.com.miretec.ifoodsdk.databinding.DebugConfigSpinnerModuleItemBinding;
import com.brarozo.databinding.CollapsingListBinding;
import com.brarozo.databinding.RestaurantInfoBinding;
import com.brarozo.databinding.RestaurantListBinding;
import com.brarozo.databinding.SearchListBinding;
import com.brarozo.databinding.SearchResultsBinding;
import com.brarozo.databinding.AddressListItemBinding;
import com.brarozo.databinding.AddressSearchBinding;
import com.brarozo.databinding.AddressSectionHeaderBinding;
import com.brarozo.databinding.LoadingStateBinding;
import com.brarozo.databinding.ClosedAlertBinding;
import com.brarozo.databinding.CommonHomeListHeaderBinding;
import com.brarozo.databinding.DiscoveryListItemBinding;
import com.brarozo.databinding.DiscoveryListItemTupleBinding;
import com.brarozo.databinding.DishItemBinding;
import com.brarozo.databinding.EmptyViewBinding;
import com.brarozo.databinding.ErrorStateBinding;
import com.brarozo.databinding.HomeDiscoveryCarouselHeaderBinding;
import com.brarozo.databinding.HomeDiscoveryCarouselItemLinearBinding;
import com.brarozo.databinding.HomeDiscoveryCarouselItemUniqueBinding;
import com.brarozo.databinding.HomeDiscoveryListDividerBinding;
import com.brarozo.databinding.HomeDiscoverySmallCarouselBinding;
import com.brarozo.databinding.HomeRestaurantsListLoadingBinding;
import com.brarozo.databinding.ImageTitleItemBinding;
import com.brarozo.databinding.ItemAddBinding;
import com.brarozo.databinding.ItemMenuDialogFragmentBinding;
import com.brarozo.databinding.QuantityControlBinding;
import com.brarozo.databinding.RestaurantListHeaderBinding;
import com.brarozo.databinding.RestaurantListItemBinding;
import com.brarozo.databinding.RestaurantMenuInfoItemBinding;
import com.brarozo.databinding.RestaurantMenuItemBinding;
import com.brarozo.databinding.RestaurantNameItemBinding;
import com.brarozo.databinding.SearchItemHeaderBinding;
import com.brarozo.databinding.SearchItemLoadMoreBinding;
import com.brarozo.databinding.SearchItemRestaurantBinding;
import com.brarozo.databinding.AccountInfoBinding;
import com.brarozo.databinding.ChangePasswordBinding;
import com.brarozo.databinding.ForgotPasswordDialogBinding;
import com.brarozo.databinding.ListScreenBinding;
import com.brarozo.databinding.LoginBinding;
import com.brarozo.databinding.MyAccountBinding;
import com.brarozo.databinding.OnboardingBinding;
import com.brarozo.databinding.OrderDetailsBinding;
import com.brarozo.databinding.AddedAddressItemBinding;
import com.brarozo.databinding.CheckoutBinding;
import com.brarozo.databinding.CreditCardRowBinding;
import com.brarozo.databinding.ItemListWithNextButtonBinding;
import com.brarozo.databinding.NpsRatingLayoutBinding;
import com.brarozo.databinding.NpsRatingStepBinding;
import com.brarozo.databinding.OrderDetailsHeaderBinding;
import com.brarozo.databinding.OrderEvaluationDialogBinding;
import com.brarozo.databinding.OrderFooterBinding;
import com.brarozo.databinding.ToolbarListBinding;
import com.brarozo.databinding.OrderRowBinding;
import com.brarozo.databinding.WebViewBinding;
import com.brarozo.databinding.HeaderListBinding;
import com.brarozo.databinding.HomeDiscoveryCarouselItemPercentageBinding;
import com.brarozo.databinding.HomeDiscoverySmallCarouselItemPercentageBinding;
import com.brarozo.databinding.ItemRowBinding;
import com.brarozo.databinding.MessageTitleItemBinding;
import com.brarozo.databinding.RestaurantItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the data binding compiler generates for the app module: each layout id, with the tag its
 * root carries ("layout/<name>_0"), maps to its binding class. One entry per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Every binding class is built by a constructor that takes the component and the root view, so
     * each one is registered by constructor reference and getDataBinder passes both through
     * unchanged.
     */
    private interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    /**
     * Layout id to name; used to rebuild the expected default tag and to name the layout in the
     * error message.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    /**
     * Layout id to the factory for its default tag; an id missing here makes getDataBinder return
     * null before the tag is looked at.
     */
    private static final SparseArray<BindingFactory> BINDINGS = new SparseArray<>();
    /**
     * Every tag, default and variant, to its layout id; add and addVariant both write here, and
     * getLayoutId reads it.
     */
    private static final Map<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>();
    /**
     * Holds only variant tags, each with its own factory; a layout's default factory stays in
     * BINDINGS.
     */
    private static final Map<String, BindingFactory> VARIANTS_BY_TAG = new HashMap<>();

    static {
        // The second argument must equal the name in the root's tag: for this line, a root tagged
        // "layout/debug_config_dialog_0" is expected.
        add(R.layout.debug_config_dialog, "debug_config_dialog", DebugConfigDialogBinding::new);
        add(R.layout.debug_config_drawer_layout, "debug_config_drawer_layout", DebugConfigDrawerLayoutBinding::new);
        add(R.layout.debug_config_header_module, "debug_config_header_module", DebugConfigHeaderModuleBinding::new);
        add(R.layout.debug_config_spinner_module_content, "debug_config_spinner_module_content", DebugConfigSpinnerModuleContentBinding::new);
        add(R.layout.debug_config_spinner_module_item, "debug_config_spinner_module_item", DebugConfigSpinnerModuleItemBinding::new);
        add(R.layout.onboarding_activity, "onboarding_activity", OnboardingBinding::new);
        // The binding class need not follow the layout name; splash_activity's root is bound by
        // LoadingStateBinding, and the factory in each line alone decides the class.
        add(R.layout.splash_activity, "splash_activity", LoadingStateBinding::new);
        add(R.layout.common_error_state, "common_error_state", ErrorStateBinding::new);
        add(R.layout.common_home_list_header, "common_home_list_header", CommonHomeListHeaderBinding::new);
        add(R.layout.discovery_list_item, "discovery_list_item", DiscoveryListItemBinding::new);
        add(R.layout.discovery_list_item_tuple, "discovery_list_item_tuple", DiscoveryListItemTupleBinding::new);
        add(R.layout.empty_view, "empty_view", EmptyViewBinding::new);
        add(R.layout.home_discovery_carousel_header, "home_discovery_carousel_header", HomeDiscoveryCarouselHeaderBinding::new);
        add(R.layout.home_discovery_carousel_item, "home_discovery_carousel_item", HomeDiscoveryCarouselItemLinearBinding::new);
        add(R.layout.home_discovery_carousel_item_unique, "home_discovery_carousel_item_unique", HomeDiscoveryCarouselItemUniqueBinding::new);
        add(R.layout.home_discovery_list_divider, "home_discovery_list_divider", HomeDiscoveryListDividerBinding::new);
        add(R.layout.home_discovery_small_carousel, "home_discovery_small_carousel", HomeDiscoverySmallCarouselBinding::new);
        // This layout also has a layout-port variant registered below; this line supplies its
        // default factory, ImageTitleItemBinding.
        add(R.layout.home_discovery_small_carousel_item, "home_discovery_small_carousel_item", ImageTitleItemBinding::new);
        add(R.layout.home_restaurants_list_item_order, "home_restaurants_list_item_order", RestaurantNameItemBinding::new);
        add(R.layout.home_restaurants_list_loading_more, "home_restaurants_list_loading_more", HomeRestaurantsListLoadingBinding::new);
        add(R.layout.item_menu_dialog_closed_alert, "item_menu_dialog_closed_alert", ItemAddBinding::new);
        add(R.layout.item_menu_dialog_fragment, "item_menu_dialog_fragment", ItemMenuDialogFragmentBinding::new);
        add(R.layout.item_menu_dialog_general_error_alert, "item_menu_dialog_general_error_alert", ClosedAlertBinding::new);
        add(R.layout.item_menu_list_item, "item_menu_list_item", DishItemBinding::new);
        add(R.layout.restaurant_list_header, "restaurant_list_header", RestaurantListHeaderBinding::new);
        add(R.layout.restaurant_list_item, "restaurant_list_item", RestaurantListItemBinding::new);
        add(R.layout.restaurant_menu_item, "restaurant_menu_item", RestaurantMenuItemBinding::new);
        add(R.layout.restaurant_menu_list_restaurant_info_item, "restaurant_menu_list_restaurant_info_item", RestaurantMenuInfoItemBinding::new);
        add(R.layout.search_item_header, "search_item_header", SearchItemHeaderBinding::new);
        add(R.layout.search_item_load_more_restaurants, "search_item_load_more_restaurants", SearchItemLoadMoreBinding::new);
        add(R.layout.search_item_restaurant, "search_item_restaurant", SearchItemRestaurantBinding::new);
        add(R.layout.stepper_light, "stepper_light", QuantityControlBinding::new);
        add(R.layout.address_search, "address_search", AddressSearchBinding::new);
        add(R.layout.choose_address_content_list_item, "choose_address_content_list_item", AddressListItemBinding::new);
        add(R.layout.choose_address_content_section_header, "choose_address_content_section_header", AddressSectionHeaderBinding::new);
        add(R.layout.payment_activity, "payment_activity", CheckoutBinding::new);
        add(R.layout.credit_card_manager_activity, "credit_card_manager_activity", ToolbarListBinding::new);
        add(R.layout.credit_card_row, "credit_card_row", CreditCardRowBinding::new);
        add(R.layout.cart_activity, "cart_activity", ItemListWithNextButtonBinding::new);
        add(R.layout.choose_added_address_dialog_list_item, "choose_added_address_dialog_list_item", AddedAddressItemBinding::new);
        add(R.layout.order_details_header, "order_details_header", OrderDetailsHeaderBinding::new);
        add(R.layout.order_footer, "order_footer", OrderFooterBinding::new);
        add(R.layout.order_evaluation_dialog_fragment, "order_evaluation_dialog_fragment", OrderEvaluationDialogBinding::new);
        add(R.layout.order_evaluation_layout, "order_evaluation_layout", NpsRatingLayoutBinding::new);
        add(R.layout.nps_rating_layout, "nps_rating_layout", NpsRatingStepBinding::new);
        add(R.layout.login_activity, "login_activity", LoginBinding::new);
        add(R.layout.my_account_activity, "my_account_activity", MyAccountBinding::new);
        add(R.layout.account_info_activity, "account_info_activity", AccountInfoBinding::new);
        add(R.layout.change_password_activity, "change_password_activity", ChangePasswordBinding::new);
        add(R.layout.forgot_password_dialog_fragment, "forgot_password_dialog_fragment", ForgotPasswordDialogBinding::new);
        add(R.layout.web_view_activity, "web_view_activity", WebViewBinding::new);
        add(R.layout.order_history_activity, "order_history_activity", ListScreenBinding::new);
        add(R.layout.order_row, "order_row", OrderRowBinding::new);
        add(R.layout.order_detail_activity, "order_detail_activity", OrderDetailsBinding::new);
        add(R.layout.home_activity, "home_activity", SearchListBinding::new);
        add(R.layout.content_list_details_activity, "content_list_details_activity", CollapsingListBinding::new);
        add(R.layout.search_activity, "search_activity", SearchResultsBinding::new);
        add(R.layout.restaurant_menu_activity, "restaurant_menu_activity", RestaurantListBinding::new);
        add(R.layout.restaurant_info_activity, "restaurant_info_activity", RestaurantInfoBinding::new);
        add(R.layout.header_list, "header_list", HeaderListBinding::new);
        add(R.layout.item_row, "item_row", ItemRowBinding::new);
        add(R.layout.message_title_item, "message_title_item", MessageTitleItemBinding::new);
        add(R.layout.restaurant_item, "restaurant_item", RestaurantItemBinding::new);
        // A variant adds a second factory for a layout that add has already registered:
        // home_discovery_carousel_item gives HomeDiscoveryCarouselItemLinearBinding for the tag
        // "layout/home_discovery_carousel_item_0" and HomeDiscoveryCarouselItemPercentageBinding
        // for this layout-port tag.
        addVariant(R.layout.home_discovery_carousel_item, "layout-port/home_discovery_carousel_item_0", HomeDiscoveryCarouselItemPercentageBinding::new);
        // The same pattern for home_discovery_small_carousel_item, whose default is
        // ImageTitleItemBinding from the add line above.
        addVariant(R.layout.home_discovery_small_carousel_item, "layout-port/home_discovery_small_carousel_item_0", HomeDiscoverySmallCarouselItemPercentageBinding::new);
    }

    private static void add(int layoutId, String layoutName, BindingFactory factory) {
        // Writes the same id into three tables, so for one layout the name, the factory and the
        // default tag always agree.
        LAYOUT_NAMES.put(layoutId, layoutName);
        BINDINGS.put(layoutId, factory);
        // Example: the name "order_row" gives the tag "layout/order_row_0".
        LAYOUT_IDS_BY_TAG.put("layout/" + layoutName + "_0", layoutId);
    }

    /** A layout's other configuration variant, told apart by the tag its root carries. */
    private static void addVariant(int layoutId, String tag, BindingFactory factory) {
        // BINDINGS is left alone, so getDataBinder reaches a variant only when add has also
        // registered the same layout id.
        VARIANTS_BY_TAG.put(tag, factory);
        LAYOUT_IDS_BY_TAG.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that this mapper did not register gives null, so the merged mapper can ask its
        // other mappers.
        BindingFactory factory = BINDINGS.get(layoutId);
        if (factory == null) {
            return null;
        }
        final Object tag = view.getTag();
        // Every registered layout is told apart by its root tag, so an untagged view fails here
        // with a RuntimeException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The default tag is rebuilt from the registered name, so it matches exactly what add
        // stored in LAYOUT_IDS_BY_TAG.
        if (("layout/" + LAYOUT_NAMES.get(layoutId) + "_0").equals(tag)) {
            return factory.create(component, view);
        }
        // The variant must belong to this same layout: asking for home_discovery_carousel_item
        // with the tag "layout-port/home_discovery_small_carousel_item_0" finds the tag but a
        // different id, and falls through to the exception. The map value is unboxed for the int
        // comparison; containsKey guarantees that it is present, because addVariant writes both
        // maps.
        if (VARIANTS_BY_TAG.containsKey(tag) && LAYOUT_IDS_BY_TAG.get(tag) == layoutId) {
            // The variant factory gets the same component and view, so both binding classes for a
            // layout are built the same way.
            return VARIANTS_BY_TAG.get(tag).create(component, view);
        }
        // A tag that is neither the default nor a variant of this layout, such as the tag of
        // another layout, ends here.
        throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES.get(layoutId) + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This mapper never builds a binding from several root views; every id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup. An unknown tag and a null one both give 0, which is never a
        // resource id, so 0 marks a tag that this mapper does not own.
        Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the id equal to BR._all has a name; any other id gives null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh one-element list on every call, holding a new library mapper.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
