/*
 * Holds string keys for channel settings: flags allowing zero-total orders, zero delivery fee and
 * scheduling, limits on evaluation days and zero-fee distance, switches disabling three kinds of
 * push, and a welcome promotion. The string values differ from the constant names, so callers must
 * compare against the values.
 */
package com.miretec.webservice.model.api;

public class Config {
	
	public static final String KEY_CHANNEL_ALLOW_ZERO_TOTAL_ORDER = "PERMITIR_PEDIDO_VALOR_ZERO";
	public static final String KEY_CHANNEL_ALLOW_ZERO_DELIVERY_FEE = "PERMITIR_ZERO_TAXA_ENTREGA";
	public static final String KEY_CHANNEL_ALLOW_ORDER_SCHEDULING = "PERMITIR_AGENDAMENTO_PEDIDO";
	public static final String KEY_EVALUATION_MAX_DAYS = "AVALIACAO_MAXIMO_DIAS";
	public static final String KEY_CHANNEL_MAX_DISTANCE_FOR_ZERO_DELIVERY_FEE = "MAXIMA_DISTANCIA_PARA_ZERO_TAXA_ENTREGA";
	public static final String KEY_CHANNEL_PUSH_DCL_DISABLED = "PUSH.DISPATCHED.DISABLED";
	public static final String KEY_CHANNEL_PUSH_CFM_DISABLED = "PUSH.CONFIRMED.DISABLED";
	public static final String KEY_CHANNEL_PUSH_CAN_DISABLED = "PUSH.CANCELLED.DISABLED";
	public static final String KEY_CHANNEL_WELCOME_PROMO = "PROMO_BOAS_VINDAS";
}
