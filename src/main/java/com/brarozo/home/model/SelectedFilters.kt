/*
 * Records the delivery, payment and cuisine choices, a quick filter name and a sort order, with
 * two checks on whether any of them is set.
 */
package com.brarozo.home.model

data class SelectedFilters(
    val deliveries: List<String> = emptyList(),
    val payments: List<String> = emptyList(),
    val cuisines: List<String> = emptyList(),
    val selectedQuickFilterName: String? = null,
    val sort: SortType = SortType.NONE
) {
    /**
     * Neither check reads selectedQuickFilterName, so a quick filter alone still counts as empty;
     * hasAnyFilter is always the negation of isEmpty.
     */
    fun isEmpty() = payments.isEmpty() &&
        cuisines.isEmpty() &&
        deliveries.isEmpty() &&
        sort == SortType.NONE

    fun hasAnyFilter() = payments.isNotEmpty() ||
        cuisines.isNotEmpty() ||
        deliveries.isNotEmpty() ||
        sort != SortType.NONE
}
