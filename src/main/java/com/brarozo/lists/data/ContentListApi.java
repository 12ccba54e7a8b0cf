/*
 * Declares the item fetch for one list, keyed by location id, list id and list kind; failures
 * surface as GeneralDaoErrorException.
 */
package com.brarozo.lists.data;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import java.util.List;

/**
 * Loads the items of a content list for a location.
 */
public interface ContentListApi {
    List<ContentListItem> fetchItems(long locationId, String listId, ListType type) throws GeneralDaoErrorException;
}
