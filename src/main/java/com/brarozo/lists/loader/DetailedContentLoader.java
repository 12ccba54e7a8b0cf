/*
 * Loads a content list's items from the content list API, using the address's location id with the
 * list's id and type. It returns the list's summary combined with those items.
 */
package com.brarozo.lists.loader;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.brarozo.address.data.Address;
import com.brarozo.lists.data.ContentList;
import com.brarozo.lists.data.ContentListApi;
import com.brarozo.lists.data.DetailedContentList;
import com.brarozo.lists.data.SimpleContentList;

public class DetailedContentLoader implements ContentListLoader {
    private final ContentListApi dataSource;

    DetailedContentLoader(ContentListApi contentListApi) {
        this.dataSource = contentListApi;
    }

    @Override
    public DetailedContentList loadDetailedContentList(Address address, SimpleContentList simpleContentList) throws GeneralBusinessErrorException {
        try {
            return ContentList.from(simpleContentList).withItems(this.dataSource.fetchItems(address.location().locationId().longValue(), simpleContentList.getId(), simpleContentList.getType()));
        } catch (GeneralDaoErrorException e) {
            // Data-layer errors are rethrown as business errors, and only the message is passed
            // on, not the exception itself.
            throw new GeneralBusinessErrorException(e.getMessage());
        }
    }
}
