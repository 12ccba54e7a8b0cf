/*
 * Contract for turning the remembering of a CPF on or off and for checking whether one is held.
 */
package com.brarozo.order.service;

public interface CpfStorage {

    void setRememberCpf(boolean remember);

    boolean hasCpf();
}
