/*
 * Serializable customer record with plain getters and setters; lists and wrapper types are stored
 * as given, and null marks an absent value.
 */
package com.miretec.webservice.model.account;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's account as the web service sends and receives it.
 */
public class Account implements Serializable {

	/**
	 * A fixed serialVersionUID keeps older serialized forms readable after fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Long rather than long, so an account without an id holds null.
	 */
	private Long id;
	private String name;
	private String email;
	private String password;
	private String cpf;
	private String facebookId;
	/**
	 * pictureUrl and classificationCode have no setter, so no code in this class assigns them.
	 */
	private String pictureUrl;
	private String classificationCode;
	private String gender;
	/**
	 * Stored and returned as the same list reference, so callers share it.
	 */
	private List<Phone> phones;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getClassificationCode() {
		return classificationCode;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public List<Phone> getPhones() {
		return phones;
	}

	public void setPhones(List<Phone> phones) {
		this.phones = phones;
	}
}
