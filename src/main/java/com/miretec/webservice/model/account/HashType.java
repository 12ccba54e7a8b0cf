/*
 * Ties each hash scheme to a numeric id and a salt flag; getHashById turns a stored id back into
 * its constant.
 */
package com.miretec.webservice.model.account;

public enum HashType {
	/**
	 * Only three constants set hasSalt to true: ADELIVERIA, DEVORANDO and PBKDF2.
	 */
	SHA512(1, false),
	MD5(2, false),
	PLAIN(3, false),
	ALAKARTE(4, false),
	ADELIVERIA(5, true),
	BCRYPT(6, false),
	
	DEVORANDO(7, true),
	
	SHA1(8, false),
	
	PBKDF2(9, true);

	Integer id;
	Boolean hasSalt;
	
	private HashType(Integer id, Boolean hasSalt) {
		this.id = id;
		this.hasSalt = hasSalt;
	}

	public Integer getId() {
		return id;
	}

	public Boolean hasSalt() {
		return hasSalt;
	}
	
	public static HashType getHashById(Integer id) {
		for (HashType hashType : HashType.values())
			if (hashType.getId() == id)
				return hashType;
		// An id outside 1 to 9, or null, falls through the loop and ends here rather than
		// returning null.
		throw new RuntimeException("No HashType found for the id provided...");
	}
	
}
