/*
 * Keeps saved cards in SharedPreferences under two entries. One holds the whole card list as JSON,
 * encrypted with a key read from a remote config value and then Base64-encoded. The other holds
 * the last four digits of the main card. Each method except setMainCreditCard first fetches the
 * key, then decodes, decrypts and parses the whole list. Saving or removing changes the list in
 * memory, writes it all back with apply and updates the main-card entry. getMainCreditCard finds
 * the main card by matching those last four digits.
 */
package com.brarozo.payment.dao;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.crashlytics.android.Crashlytics;
import br.com.miretec.webservice.response.JSONResponse;
import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.util.ResponseParser;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.core.crypto.Crypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CreditCardPrefsDao implements CreditCardDao {

	private final SessionConfig apiClient;
	private final SharedPreferences preferences;

	public CreditCardPrefsDao(final SessionConfig apiClient, final SharedPreferences preferences) {
		this.apiClient = apiClient;
		this.preferences = preferences;
	}

	/**
	 * Runs the config request synchronously. A null response throws with no message. Missing data
	 * or a code other than "00" throws with the server's message. Otherwise the string under
	 * "value" is the key. Nothing is cached, so each call makes a new request.
	 */
	public String fetchEncryptionKey() throws GeneralDaoErrorException {
		final JSONResponse response = this.apiClient
				.getConfigValue("ifood.android.cc.encrypt")
				.execute();
		if (response == null) {
			throw new GeneralDaoErrorException();

		} else if (response.getData() == null || !response.getCode().equals("00")) {
			throw new GeneralDaoErrorException(response.getMessage());

		} else {
			return ResponseParser.parseObject("value", String.class, response.getData());
		}
	}

	@Override
	public List<CreditCardOrder> getCreditCardList() throws GeneralDaoErrorException {
		// The key is fetched before storage is checked, so a failed fetch throws even when no
		// cards are saved.
		final String pwd = this.fetchEncryptionKey();
		final String saved = this.preferences.getString("setting-creditcards", null);
		if (saved != null) {
			try {
				String result;
				// Reverses the stored format in order: Base64 decode, decrypt, UTF-8 decode, then
				// parse as a JSON array.
				final byte[] ciphertext = Crypto.decrypt(pwd, Base64.decode(saved, Base64.DEFAULT));
				result = new String(ciphertext, "UTF-8");
				final CreditCardOrder[] array = ResponseParser.fromJson(result, CreditCardOrder[].class);
				// Arrays.asList has a fixed size, so the list is copied into an ArrayList that
				// callers can add to or remove from.
				return new ArrayList<>(Arrays.asList(array));
			} catch (final Exception ex) {
				Crashlytics.logException(new IllegalStateException("Exception when calling getCreditCardList(): " + ex.getMessage()));
				throw new GeneralDaoErrorException();
			}

		} else {
			// With nothing stored, the result is an empty list rather than an error.
			return new ArrayList<>();
		}
	}

	@Override
	public CreditCardOrder getMainCreditCard() throws GeneralDaoErrorException {
		final String lastUsed = this.preferences.getString("last-used-credit-card", null);
		final List<CreditCardOrder> creditCards = new ArrayList<>();
		final String pwd = this.fetchEncryptionKey();
		final String saved = this.preferences.getString("setting-creditcards", null);
		if (saved != null) {
			try {
				String result;
				final byte[] ciphertext = Crypto.decrypt(pwd, Base64.decode(saved, Base64.DEFAULT));
				result = new String(ciphertext, "UTF-8");
				final CreditCardOrder[] array = ResponseParser.fromJson(result, CreditCardOrder[].class);
				creditCards.addAll(Arrays.asList(array));
				// Cards exist but no main card is recorded. This throw is caught just below,
				// logged, and rethrown with the same message.
				if (lastUsed == null) throw new GeneralDaoErrorException("Nenhum cartão salvo");
				for (final CreditCardOrder card : creditCards) {
					// Matches by last four digits only, so the first card in stored order ending
					// in the recorded digits is returned; recorded "5678" would pick the earlier
					// of two cards ending in 5678. A number shorter than four characters makes
					// substring throw, and that lands in the catch.
					if (card.getNumber().substring(card.getNumber().length() - 4).equals(lastUsed))
						return card;
				}
			} catch (final Exception ex) {
				Crashlytics.logException(new IllegalStateException("Exception when calling getMainCreditCard(): " + ex.getMessage()));
				throw new GeneralDaoErrorException("Nenhum cartão salvo");
			}
		}
		// Reached when nothing is stored or when no card ends in the recorded digits.
		throw new GeneralDaoErrorException("Nenhum cartão salvo");
	}

	@Override
	public void removeCreditCard(final CreditCardOrder card) throws GeneralDaoErrorException {
		final String pwd = this.fetchEncryptionKey();
		final List<CreditCardOrder> creditCards = new ArrayList<>();
		final String saved = this.preferences.getString("setting-creditcards", null);
		// Set only when a card with the same full number is found; otherwise nothing is written
		// back.
		boolean save = false;
		if (saved != null) {
			try {
				String result;
				final byte[] ciphertext = Crypto.decrypt(pwd, Base64.decode(saved, Base64.DEFAULT));
				result = new String(ciphertext, "UTF-8");
				final CreditCardOrder[] array = ResponseParser.fromJson(result, CreditCardOrder[].class);
				creditCards.addAll(Arrays.asList(array));
				for (final CreditCardOrder item : creditCards) {
					if (item.getNumber().equals(card.getNumber())) {
						// The break right after remove is needed: continuing the for-each loop
						// over a list that was just changed would throw
						// ConcurrentModificationException. Only the first matching card is
						// removed.
						creditCards.remove(item);
						save = true;
						break;
					}
				}
			} catch (final Exception ex) {
				Crashlytics.logException(new IllegalStateException("Exception when calling removeCreditCard(): " + ex.getMessage()));
				throw new GeneralDaoErrorException();
			}
		}
		if (save) {
			try {
				// Mirrors the read path in reverse. If the last card was removed, an empty list is
				// written and the main-card entry is left as it was.
				final String json = ResponseParser.toJson(creditCards);
				final byte[] ciphertext = Crypto.encrypt(pwd, json);
				final String value = Base64.encodeToString(ciphertext, Base64.DEFAULT);
				final Editor editor = this.preferences.edit();
				editor.putString("setting-creditcards", value);
				editor.apply();
				// The first remaining card becomes the main card, as the card list selects it.
				if (!creditCards.isEmpty()) this.setMainCreditCard(creditCards.get(0));
			} catch (final Exception ex) {
				Crashlytics.logException(new IllegalStateException("Exception when calling removeCreditCard(): " + ex.getMessage()));
				throw new GeneralDaoErrorException();
			}
		}
	}

	@Override
	public void saveCreditCard(final CreditCardOrder card) throws GeneralDaoErrorException {
		final List<CreditCardOrder> creditCards = new ArrayList<>();
		final String pwd = this.fetchEncryptionKey();
		final String saved = this.preferences.getString("setting-creditcards", null);
		if (saved != null) {
			try {
				final byte[] ciphertext = Crypto.decrypt(pwd, Base64.decode(saved, Base64.DEFAULT));
				final String result = new String(ciphertext, "UTF-8");
				final CreditCardOrder[] array = ResponseParser.fromJson(result, CreditCardOrder[].class);
				Collections.addAll(creditCards, array);
			} catch (final Exception ex) {
				Crashlytics.logException(new IllegalStateException("Exception when calling saveCreditCard(): " + ex.getMessage()));
				throw new GeneralDaoErrorException();
			}
			// Duplicates are checked by full number before anything is written. This throw sits
			// outside the try blocks, so its message reaches the caller.
			for (final CreditCardOrder saved_card : creditCards) {
				if (saved_card.getNumber().equals(card.getNumber()))
					throw new GeneralDaoErrorException("Este número de cartão de crédito já existe");
			}
		}
		try {
			// The stored copy carries six fields with the CVV set to null, so the CVV is not
			// persisted and the caller's card object is left unchanged.
			final CreditCardOrder card2 = new CreditCardOrder();
			card2.setNumber(card.getNumber());
			card2.setExpireDate(card.getExpireDate());
			card2.setHolderDocument(card.getHolderDocument());
			card2.setHolderName(card.getHolderName());
			card2.setOneClickPayment(card.getOneClickPayment());
			card2.setProcessingId(card.getProcessingId());
			card2.setCvv(null);
			// The new card goes to the front of the list and then becomes the main card.
			creditCards.add(0, card2);
			final String json = ResponseParser.toJson(creditCards);
			final byte[] ciphertext = Crypto.encrypt(pwd, json);
			final String value = Base64.encodeToString(ciphertext, Base64.DEFAULT);
			final Editor editor = this.preferences.edit();
			editor.putString("setting-creditcards", value);
			editor.apply();
			this.setMainCreditCard(card2);
		} catch (final Exception ex) {
			Crashlytics.logException(new IllegalStateException("Exception when calling saveCreditCard(): " + ex.getMessage()));
			throw new GeneralDaoErrorException();
		}
	}

	@Override
	public void setMainCreditCard(final CreditCardOrder card) {
		// Keeps the last four characters; for example, a number ending in 5678 stores "5678". A
		// number shorter than four characters throws here; inside saveCreditCard that failure
		// becomes a GeneralDaoErrorException.
		final String number = card.getNumber().substring(card.getNumber().length() - 4);
		final Editor editor = this.preferences.edit();
		editor.putString("last-used-credit-card", number);
		editor.apply();
	}

}
