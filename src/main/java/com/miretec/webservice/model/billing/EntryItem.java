/*
 * Describes one entry item as a serializable bean holding an id, an Occurrence, an EntryType, a
 * monetary value, a date and an EntryItemOrder. It also supplies four ready-made comparators for
 * sorting items by value or by date, in either direction. Each comparator reads its field through
 * the getter, so sorting by value needs every compared item's value set, and sorting by date needs
 * every date set.
 */
package com.miretec.webservice.model.billing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

public class EntryItem implements Serializable {

    private static final long serialVersionUID = -8093088690175948407L;

    /**
     * Sorts ascending by value using BigDecimal.compareTo, which ignores scale: 2.0 and 2.00
     * compare as equal, so a stable sort keeps their input order. A null value on either item
     * throws NullPointerException.
     */
    public static Comparator<EntryItem> SortOrderValueAsc = new Comparator<EntryItem>() {

            public int compare(EntryItem item1, EntryItem item2) {
                    
                BigDecimal value1 = item1.getValue();
                BigDecimal value2 = item2.getValue();

                return value1.compareTo(value2);
            }

    };

    /**
     * Sorts descending by date because it compares date2 to date1, reversing natural order so that
     * a later date sorts before an earlier one. A null date throws NullPointerException.
     */
    public static Comparator<EntryItem> SortOrderDateDesc = new Comparator<EntryItem>() {

            public int compare(EntryItem item1, EntryItem item2) {
                    
                Date date1 = item1.getDate();
                Date date2 = item2.getDate();

                return date2.compareTo(date1);
            }

    };

    /**
     * Mirrors the ascending value order with the operands swapped. With item1 at 5 and item2 at
     * 10, the call is 10.compareTo(5), which returns 1, so the 10 item is placed first.
     */
    public static Comparator<EntryItem> SortOrderValueDesc = new Comparator<EntryItem>() {

            public int compare(EntryItem item1, EntryItem item2) {
                    
                BigDecimal value1 = item1.getValue();
                BigDecimal value2 = item2.getValue();

                return value2.compareTo(value1);
            }

    };

    /**
     * Uses natural Date order, so the earliest date comes first; it is the exact reverse of
     * SortOrderDateDesc.
     */
    public static Comparator<EntryItem> SortOrderDateAsc = new Comparator<EntryItem>() {

            public int compare(EntryItem item1, EntryItem item2) {
                    
                Date date1 = item1.getDate();
                Date date2 = item2.getDate();

                return date1.compareTo(date2);
            }

    };

    private Integer idEntryItem;

    private Occurrence occurrence;
    private EntryType entryType;

    private BigDecimal value;
    private Date date;

    private EntryItemOrder order;

    public Occurrence getOccurrence() {
        return occurrence;
    }
    public void setOccurrence(Occurrence occurrence) {
        this.occurrence = occurrence;
    }

    public EntryType getEntryType() {
        return entryType;
    }
    public void setEntryType(EntryType entryType) {
        this.entryType = entryType;
    }

    public BigDecimal getValue() {
        return value;
    }
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public Date getDate() {
        return date;
    }
    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getIdEntryItem() {
        return idEntryItem;
    }
    public void setIdEntryItem(Integer idEntryItem) {
        this.idEntryItem = idEntryItem;
    }

    public EntryItemOrder getOrder() {
        return order;
    }
    public void setOrder(EntryItemOrder order) {
        this.order = order;
    }

}
