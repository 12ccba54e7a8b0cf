/*
 * Serializable holder for one API client's identity and rights: access and secret keys, a
 * permission list, a domain id, a token flag, enabled countries, the owning CompanyGroup, a test
 * flag and a set of Feature values. Getters return the stored references and setters keep what
 * they receive, so a caller that changes a returned list or set changes this credential.
 */
package com.miretec.webservice.model.api;

import com.miretec.webservice.model.location.Country;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class APICredential implements Serializable {

	private static final long serialVersionUID = 4133897173366203690L;

	private Long id;
	private String name;
	private String accessKey;
	private String secretKey;
	private List<APIPermission> permissions;
	private Integer domainId;
	/**
	 * Nullable, and unlike test it has no null-safe reader.
	 */
	private Boolean usesToken;
	private List<Country> enabledCountries;
	private CompanyGroup companyGroup;
	private Boolean test;
	
	/**
	 * Held as a Set, so each Feature counts at most once.
	 */
	private Set<Feature> availableFeatures;
	
	/**
	 * Leaves every field null, including the permission list, country list and feature set.
	 */
	public APICredential() {
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public CompanyGroup getCompanyGroup() {
		return companyGroup;
	}
	
	public void setCompanyGroup(CompanyGroup companyGroup) {
		this.companyGroup = companyGroup;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public List<APIPermission> getPermissions() {
		return permissions;
	}

	public void setPermissions(List<APIPermission> permissions) {
		this.permissions = permissions;
	}

	public Integer getDomainId() {
		return domainId;
	}

	public void setDomainId(Integer domainId) {
		this.domainId = domainId;
	}

	public Boolean getUsesToken() {
		return usesToken;
	}

	public void setUsesToken(Boolean usesToken) {
		this.usesToken = usesToken;
	}
	
	public Set<Feature> getAvailableFeatures() {
		return availableFeatures;
	}

	public void setAvailableFeatures(Set<Feature> availableFeatures) {
		this.availableFeatures = availableFeatures;
	}

	public List<Country> getEnabledCountries() {
		return enabledCountries;
	}

	public void setEnabledCountries(List<Country> enabledCountries) {
		this.enabledCountries = enabledCountries;
	}

	public Boolean getTest() {
		return test;
	}

	public void setTest(Boolean test) {
		this.test = test;
	}
	
	/**
	 * Reads test with unset treated as false; getTest still returns the raw null.
	 */
	public boolean isTest() {
		return test == null ? Boolean.FALSE : test;
	}
}
