/*
 * Turns a summary content list into a detailed one for a given address, reporting any failure as a
 * business error.
 */
package com.brarozo.lists.loader;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;

import com.brarozo.address.data.Address;
import com.brarozo.lists.data.DetailedContentList;
import com.brarozo.lists.data.SimpleContentList;

public interface ContentListLoader {
    DetailedContentList loadDetailedContentList(Address address, SimpleContentList simpleContentList) throws GeneralBusinessErrorException;
}
