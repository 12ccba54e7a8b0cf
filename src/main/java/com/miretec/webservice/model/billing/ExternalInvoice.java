/*
 * Pairs an external invoice's number with its link in a mutable bean with package-visible fields
 * and unchecked accessors.
 */
package com.miretec.webservice.model.billing;

public class ExternalInvoice {

    String Number;
    String Link;

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
