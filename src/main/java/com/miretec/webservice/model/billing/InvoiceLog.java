package com.miretec.webservice.model.billing;

import java.util.Date;

/**
 * Fields share their names with their types; Date here is the field name, which is why the
 * accessors spell out java.util.Date.
 */
public class InvoiceLog  {

  String Description;
  Date Date;

  public String getDescription() {
    return Description;
  }

  public void setDescription(String description) {
    Description = description;
  }

  public java.util.Date getDate() {
    return Date;
  }

  public void setDate(java.util.Date date) {
    Date = date;
  }
}
