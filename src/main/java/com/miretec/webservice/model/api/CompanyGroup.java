/*
 * Parses a text identifier into a scope tagged by Type and keeps the channel, company, group or
 * restaurant id that the text names. from() is the entry point: it sets the type and one id field,
 * then defaults the channel and derives loginValue. The other methods read those fields;
 * getCodSite, for example, maps company codes to site codes.
 */
package com.miretec.webservice.model.api;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CompanyGroup implements Serializable {

	private static final long serialVersionUID = -8632065696852897366L;

	/**
	 * Company codes that isDiskCook accepts; Arrays.asList gives a fixed-size list, so add or
	 * remove throws.
	 */
	public static final List<String> DSK_COMPANY = Arrays.<String> asList("CES", "CEC", "CER");
	public static final String IFO_COMPANY = "IFO";
	public static final String CHANNEL_IFOOD = "IFOOD";

	private Type type;
	private String companyCode;
	private Long groupId;
	private Long restaurantId;
	private String channelCode;
	private String loginValue;

	public static CompanyGroup from(String informed) {
		CompanyGroup cg = new CompanyGroup();
		// Only the first two parts are read, so "EMP_ABC_X" gives company code ABC; a null
		// argument throws here.
		String[] split = informed.split("_");
		if (split.length > 1) {
			if ("CAN".equals(split[0])) {
				cg.setType(Type.CAN);
				cg.setChannelCode(split[1]);
			} else if ("EMP".equals(split[0])) {
				cg.setType(Type.EMP);
				cg.setCompanyCode(split[1]);
			} else if ("GRU".equals(split[0])) {
				cg.setType(Type.GRU);
				// parseLong throws NumberFormatException when the text after GRU_ or FRN_ is not a
				// number.
				cg.setGroupId(Long.parseLong(split[1]));
			} else if ("FRN".equals(split[0])) {
				cg.setType(Type.FRN);
				cg.setRestaurantId(Long.parseLong(split[1]));
			}
		} else if (IFO_COMPANY.equals(informed)) {
			cg.setType(Type.CAN);
			cg.setChannelCode(CHANNEL_IFOOD);
			cg.setCompanyCode(IFO_COMPANY);
		} else {
			// Any other single token, such as CES, is taken as a company code; an unknown two-part
			// prefix sets no type and leaves type null.
			cg.setType(Type.EMP);
			cg.setCompanyCode(informed);
		}
		
		// Every group without a channel, and a channel given as IFO, falls back to IFOOD, so
		// EMP_CES also ends with channel IFOOD.
		if (cg.getChannelCode() == null || cg.getChannelCode().equals(IFO_COMPANY)) {
			cg.setChannelCode(CHANNEL_IFOOD);
		}
		
		// Only EMP groups log in with their own company code; CAN, GRU, FRN, bare IFO and untyped
		// groups all get IFO.
		if (Type.EMP.equals(cg.getType())) {
			cg.setLoginValue(cg.getCompanyCode());
		} else {
			cg.setLoginValue(IFO_COMPANY);
		}
		
		return cg;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
	
	public String getLoginValue() {
		return loginValue;
	}
	
	public void setLoginValue(String loginValue) {
		this.loginValue = loginValue;
	}
	
	public String getChannelCode() {
		return channelCode;
	}
	
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	
	public String getCompanyCode() {
		return companyCode;
	}
	
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
	public Long getGroupId() {
		return groupId;
	}
	
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	
	public Long getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(Long restaurantId) {
		this.restaurantId = restaurantId;
	}
	
	/**
	 * CER maps to RIO and CES to SAO; any other code, null included, maps to BRA.
	 */
	public String getCodSite() {
		String code = getCompanyCode();
		if ("CER".equals(code))
			return "RIO";
		if ("CES".equals(code))
			return "SAO";
		return "BRA";
	}

	@Deprecated
	public boolean isIFood() {
		// Because from() defaults the channel to IFOOD, this is also true for EMP, GRU and FRN
		// groups built there.
		return IFO_COMPANY.equals(this.getCompanyCode())
				|| CHANNEL_IFOOD.equals(this.getChannelCode());
	}
	
	@Deprecated
	public boolean isDiskCook() {
		return isDiskCook(getCompanyCode());
	}
	
	@Deprecated
	public static boolean isDiskCook(String companyCode) {
		return DSK_COMPANY.contains(companyCode);
	}
	
	@Deprecated
	public static boolean isIFood(String companyCode) {
		return IFO_COMPANY.equals(companyCode);
	}
	
	/**
	 * For CAN_X, GRU and FRN groups companyCode is null, so this returns loginValue, which is IFO.
	 */
	public String getCompanyCodeOrLoginValue() {
		return this.companyCode != null ? this.companyCode : this.loginValue;
	}
	
	public static enum Type{CAN,EMP,GRU,FRN;}
}
