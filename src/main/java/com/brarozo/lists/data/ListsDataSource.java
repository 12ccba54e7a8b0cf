/*
 * Turns a discovery-contents response into content list items. The response is first checked for a
 * body and a "00" code, then its "discoveryContents" array is parsed and mapped restaurant by
 * restaurant.
 */
package com.brarozo.lists.data;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;
import br.com.miretec.webservice.response.JSONResponse;

import com.miretec.webservice.model.content.DiscoveryContent;
import com.miretec.webservice.util.ResponseParser;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.restaurant.data.RestaurantMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the contents of a discovery list through the session API; the call blocks on
 * execute().
 */
public final class ListsDataSource implements ContentListApi {
    private final SessionConfig api;

    public ListsDataSource(SessionConfig api) {
        this.api = api;
    }

    /**
     * Dishes are kept only for a dish list; every content of another list is shown as its
     * restaurant.
     */
    @Override
    public List<ContentListItem> fetchItems(long locationId, String listId, ListType type) throws GeneralDaoErrorException {
        JSONResponse jsonResponse = api.getDiscoveryContents(listId, locationId, null, null).execute();
        // A null response and a bad response both end in GeneralDaoErrorException; only the second
        // one carries the server message.
        if (jsonResponse == null) {
            throw new GeneralDaoErrorException();
        }

        // Any code other than "00", or a missing data body, counts as a failure even though a
        // response arrived.
        if (jsonResponse.getData() == null || !"00".equals(jsonResponse.getCode())) {
            throw new GeneralDaoErrorException(jsonResponse.getMessage());
        }

        List<ContentListItem> items = new ArrayList<>();
        for (DiscoveryContent content : ResponseParser.parseList("discoveryContents", DiscoveryContent.class, jsonResponse.getData())) {
            // Contents without a restaurant are skipped, so the result can be shorter than the
            // array, or empty.
            if (content.getRestaurant() != null) {
                items.add(new ContentListItem(RestaurantMapper.from(content.getRestaurant()).toRestaurant(),
                        type == ListType.DISH ? content.getDish() : null));
            }
        }
        return items;
    }
}
