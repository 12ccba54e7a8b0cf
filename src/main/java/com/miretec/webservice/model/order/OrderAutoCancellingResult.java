package com.miretec.webservice.model.order;

/**
 * Classe usada para informar qual é o status em relação à possibilidade de cancelamento automático de um pedido
 */
public class OrderAutoCancellingResult {

    /**
     * MAY_CANCEL: Parceiro pode cancelar o pedido automaticamente
     * HIGH_VALUE: O valor do pedido é muito elevado
     * PARCIAL_VOLUME_EXCEEDED: O comercio excedeu o volume parcial de cancelamentos
     * PARCIAL_VOLUME_AND_HIGH_VALUE: Volume parcial excedido e valor do pedido elevado
     * MAX_VOLUME_EXCEEDED: O comercio excedeu o volume máximo de cancelamentos
     * PAST_PERIOD: O pedido passou do limite de tempo
     * ALREADY_CANCELLED: Pedido já foi cancelado
     */
    public enum AutoCancellingResult {
        MAY_CANCEL,
        HIGH_VALUE,
        PARCIAL_VOLUME_EXCEEDED,
        PARCIAL_VOLUME_AND_HIGH_VALUE,
        MAX_VOLUME_EXCEEDED,
        PAST_PERIOD,
        ALREADY_CANCELLED,
        OTHERS
    }

}
