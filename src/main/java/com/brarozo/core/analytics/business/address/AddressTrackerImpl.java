/*
 * Reports address-flow analytics, mostly as one or two fixed category/action events on the event
 * logger, with result counts sent as the label text. The only way to build an instance is
 * create(), which fetches all three trackers from AnalyticsHolder, since the constructor is
 * private. trackAddressSelected is the exception: it hands the address to the user and property
 * trackers and sends no event.
 */
package com.brarozo.core.analytics.business.address;

import com.brarozo.address.data.Address;
import com.brarozo.core.analytics.trackers.AnalyticsTracker;
import com.brarozo.core.analytics.trackers.GoogleTracker;
import com.brarozo.core.analytics.trackers.PushAnalyticsTracker;
import com.brarozo.core.providers.AnalyticsHolder;

import java.util.List;

public final class AddressTrackerImpl implements AddressTracker {
    private final GoogleTracker eventLogger;
    private final PushAnalyticsTracker userTracker;
    private final AnalyticsTracker propertyTracker;

    /**
     * Looks up each tracker from AnalyticsHolder when called, so an instance keeps whatever those
     * accessors returned at creation and never refreshes them.
     */
    public static AddressTrackerImpl create() {
        final GoogleTracker eventLogger = AnalyticsHolder.getTracker();
        final PushAnalyticsTracker userTracker = AnalyticsHolder.getUserTracker();
        final AnalyticsTracker propertyTracker = AnalyticsHolder.getPreferences();
        return new AddressTrackerImpl(eventLogger, userTracker, propertyTracker);
    }

    private AddressTrackerImpl(GoogleTracker eventLogger, PushAnalyticsTracker userTracker, AnalyticsTracker propertyTracker) {
        this.eventLogger = eventLogger;
        this.userTracker = userTracker;
        this.propertyTracker = propertyTracker;
    }

    @Override
    public void trackAddressSelectionStart() {
        // Each call sends two events, so one start is counted under both categories.
        eventLogger.trackEvent("SelecaoEndereco", "SelecaoGPS");
        eventLogger.trackEvent("Endereço", "Escolher");
    }

    @Override
    public void trackAddressSelectionOpen() {
        eventLogger.trackEvent("SelecaoEndereco", "SelecaoEndereco");
        eventLogger.trackEvent("Buscar Endereço", "Clicar Resultado", "Endereço");
    }

    @Override
    public void trackLocationSearchSuccess(final int total) {
        // The count travels as the label text: 3 results gives label "3", and zero still sends
        // "0".
        eventLogger.trackEvent("Buscar Localização", "Sucesso", String.valueOf(total));

    }

    @Override
    public void trackLocationSearchError(int total) {
        eventLogger.trackEvent("Buscar Localização", "Erro", String.valueOf(total));
    }

    @Override
    public void trackAddressChosen(Address address) {
        eventLogger.trackEvent("Buscar Localização", "Erro busca por nome", address.location().fullAddressString());
    }

    @Override
    public void trackAddressInsert() {
        eventLogger.trackEvent("Endereço", "Inserir");
    }

    @Override
    public void trackGpsSearchResults(List<Address> addresses) {
        // Callers must pass a non-null list, because there is no null check here and null throws
        // NullPointerException at size().
        eventLogger.trackEvent("Buscar Endereço", "BuscaGPS", String.valueOf(addresses.size()));
    }

    @Override
    public void trackCepSearchResults(List<Address> addresses) {
        // A null list is ignored and sends nothing, while an empty list still sends label "0".
        if(addresses == null) return;
        eventLogger.trackEvent("Buscar Endereço", "BuscaCEP", String.valueOf(addresses.size()));
    }

    @Override
    public void trackAddressSearchResults(List<Address> addresses) {
        if(addresses == null) return;
        eventLogger.trackEvent("Buscar Endereço", "BuscaEndereco", String.valueOf(addresses.size()));
    }

    @Override
    public void trackAddressSearch() {
        eventLogger.trackEvent("Buscar Endereço", "Buscar");
    }

    @Override
    public void trackHouseNumberInput() {
        eventLogger.trackEvent("Buscar Endereço", "InformarNro");
    }

    @Override
    public void trackHouseNumberCancel() {
        eventLogger.trackEvent( "Buscar Endereço", "InformarNroCancelar");
    }

    @Override
    public void trackAddressSelected(Address address) {
        // Both trackers receive the same Address, and the event logger is not called.
        userTracker.setLocation(address);
        propertyTracker.setLocation(address);
    }
}
