/*
 * Holds one billet's data in a plain mutable bean: a link, receiver and payer documents, a number,
 * a typeful line and a paid flag, each read and written through its own getter and setter with no
 * checks.
 */
package com.miretec.webservice.model.billing;

public class Billet {

    /**
     * The fields have package access, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String Link;
    String ReceiverDocument;
    String PayerDocument;
    String Number;
    String TypefullLine;
    /**
     * Paid is a boxed Boolean with three states: true, false, and null when never set. Unboxing a
     * null one into a boolean throws NullPointerException.
     */
    Boolean Paid;

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getPayerDocument() {
        return PayerDocument;
    }

    public void setPayerDocument(String payerDocument) {
        PayerDocument = payerDocument;
    }

    public String getReceiverDocument() {
        return ReceiverDocument;
    }

    public void setReceiverDocument(String receiverDocument) {
        ReceiverDocument = receiverDocument;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getTypefullLine() {
        return TypefullLine;
    }

    public void setTypefullLine(String typefullLine) {
        TypefullLine = typefullLine;
    }

    public Boolean getPaid() {
        return Paid;
    }

    public void setPaid(Boolean paid) {
        Paid = paid;
    }
}
