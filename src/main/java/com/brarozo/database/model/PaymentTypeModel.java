/*
 * Groups one payment type entity with its list of payment option entities, as a holder with public
 * fields.
 */
package com.brarozo.database.model;

import com.brarozo.database.entity.restaurant.PaymentOptionEntity;
import com.brarozo.database.entity.restaurant.PaymentTypeEntity;

import java.util.List;

public class PaymentTypeModel {

	public PaymentTypeEntity paymentTypeEntity;

	public List<PaymentOptionEntity> paymentOptionsEntities;
}
