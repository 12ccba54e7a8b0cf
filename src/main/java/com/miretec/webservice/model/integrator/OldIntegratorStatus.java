package com.miretec.webservice.model.integrator;

/**
 * Constant names are the wire codes themselves, so renaming one changes the accepted code.
 */
public enum OldIntegratorStatus {
	
	EVS,//Evento
	PEN,//Pedido
	COL,//Coleta
	LPR,//Localização do Pedido
	REC,//Recebido
	IMP,//Pedido Impresso
	CFM,//Pedido Confirmado
	CON,//Pedido Concluido
	CAN,//Cancelado
	NET,//Erro internet
	TMO;//Tempo esgotado
	
	public String getCode() {
		return this.name();
	}
	
	/**
	 * Case-insensitive; returns null for an unknown or null code instead of throwing.
	 */
	public static OldIntegratorStatus fromStatusCode(String code) {
		for (OldIntegratorStatus status : OldIntegratorStatus.values()) {
			if(status.name().equalsIgnoreCase(code)) {
				return status;
			}
		}
		
		return null;
	}
}
