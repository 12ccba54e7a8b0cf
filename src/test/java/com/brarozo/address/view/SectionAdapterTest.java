/*
 * Builds a SectionAdapter with a listener that does nothing, adds a location section and a history
 * section that share one address, and checks removeFromHistory. Each section adds one item beyond
 * its addresses, so one location address plus two history addresses plus two sections gives 5.
 * Removing one history address leaves 4, and emptying history drops that section entirely, which
 * leaves 2 while the location section stays as it was.
 */
package com.brarozo.address.view;

import static org.junit.Assert.assertEquals;

import com.brarozo.address.data.Address;
import com.brarozo.address.data.AddressCache;
import com.brarozo.address.data.AddressCache.AddressSource;
import com.brarozo.address.data.Location;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {

    /**
     * The address and its location share the given id; every other field is fixed.
     */
    private static Address address(long id, String street) {
        return new Address(id, 10L, null, null, null,
                new Location(id, 1310100L, street, "Rua", "Centro", "São Paulo", "SP", "BR", -23.5, -46.6, false), false);
    }

    @Test
    public void removingFromHistoryTakesTheAddressOutAndDropsTheEmptiedSection() {
        Address home = address(1, "Rua Augusta");
        Address work = address(2, "Rua Harmonia");
        SectionAdapter adapter = new SectionAdapter(new SectionAdapter.SectionListener() {
            @Override public void onAddressSelected(Address address) { }
            @Override public void onEditClick() { }
            @Override public void onDeleteClick(Address address) { }
        });
        AddressCache history = new AddressCache(AddressSource.HISTORY);
        history.setAddresses(Arrays.asList(home, work));
        AddressCache nearby = new AddressCache(AddressSource.LOCATION);
        nearby.setAddresses(Arrays.asList(home));
        // The location section is added first, ahead of history.
        adapter.addSection(nearby);
        adapter.addSection(history);
        assertEquals(5, adapter.getItemCount());

        adapter.removeFromHistory(home);
        assertEquals(Arrays.asList(work), history.getAddresses());
        assertEquals(4, adapter.getItemCount());

        adapter.removeFromHistory(work);
        assertEquals(2, adapter.getItemCount());
        // Home is still in the location section, because removeFromHistory changed only the
        // history list.
        assertEquals(Arrays.asList(home), nearby.getAddresses());
    }
}
