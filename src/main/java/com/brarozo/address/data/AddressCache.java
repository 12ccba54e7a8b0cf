/*
 * Holds an in-memory list of addresses together with the AddressSource they came from, where each
 * source pairs an icon resource with a title resource.
 */
package com.brarozo.address.data;

import com.BraroZo.BraroZo.R;

import java.util.ArrayList;
import java.util.List;

public class AddressCache {
    private final List<Address> addresses = new ArrayList<>();
    private final AddressSource source;

    public AddressCache(final AddressSource source) {
        this.source = source;
    }

    /**
     * Returns a new list each time, so callers can change it without touching the cache.
     */
    public List<Address> getAddresses() {
        return new ArrayList<>(addresses);
    }

    public void setAddresses(final List<Address> newAddresses) {
        // Replaces the whole content; the cache keeps its own list and copies the elements in.
        addresses.clear();
        addresses.addAll(newAddresses);
    }

    public void removeAddress(final Address address) {
        // Removes only the first entry equal to the argument under Address.equals, which ignores
        // the id and the estimated flag.
        addresses.remove(address);
    }

    public AddressSource getSource() {
        return source;
    }

    public enum AddressSource {
        HISTORY(R.drawable.history_address_ic, R.string.choose_address_history_title),
        LOCATION(R.drawable.ic_location, R.string.choose_address_title);

        private final int iconRes;
        private final int titleRes;

        AddressSource(final int iconRes, final int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
