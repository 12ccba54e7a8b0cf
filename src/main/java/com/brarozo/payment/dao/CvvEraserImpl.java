/*
 * Rewrites stored card lists without CVVs, or removes them, across the app's SharedPreferences
 * files. It uses the same entry name, Base64-encrypted JSON format and remote key as
 * CreditCardPrefsDao. It finds every file by listing the shared_prefs directory beside the files
 * directory. For a single account it opens the file named by TextFormatter.md5 of the account's
 * e-mail. Its own preferences file holds only the done flag.
 */
package com.brarozo.payment.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import br.com.miretec.ifoodsdk.core.exceptions.GeneralDaoErrorException;

import com.crashlytics.android.Crashlytics;
import br.com.miretec.webservice.response.JSONResponse;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.order.CreditCardOrder;
import com.miretec.webservice.util.ResponseParser;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.core.crypto.Crypto;
import com.brarozo.toolkit.format.TextFormatter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CvvEraserImpl implements CvvEraser {

	private final SessionConfig apiClient;
	private final SharedPreferences preferences;
	/**
	 * Held weakly; each file operation checks for null and quietly does nothing once the context
	 * is gone.
	 */
	private final WeakReference<Context> contextRef;

	public CvvEraserImpl(final Context context, final SessionConfig apiClient) {
		this.apiClient = apiClient;
		this.preferences = context.getSharedPreferences("AppCreditCardSecurityFixDao_prefs", Context.MODE_PRIVATE);
		this.contextRef = new WeakReference<>(context);
	}


	/**
	 * Same request and checks as in CreditCardPrefsDao. It is called once for each preferences
	 * file that holds cards, so erasing across many files makes many requests.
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

	// Drops the stored cards from every shared preferences file of the app.
	@Override
	public void eraseAllCreditCards() throws GeneralDaoErrorException {
		final Context context = this.contextRef.get();
		if (context != null) {
			// The parent of the files directory plus "/shared_prefs/"; for example,
			// /data/data/app/files gives /data/data/app/shared_prefs/. File.list returns null when
			// the path is not a readable directory, which the next check skips.
			final String prefsDirPath = context.getFilesDir().getParent() + "/shared_prefs/";
			final String[] prefs = new File(prefsDirPath).list();

			if (prefs != null) {
				for (final String sharedPrefsFile : prefs) {
					// Dropping ".xml" gives the name getSharedPreferences expects; for example,
					// "user.xml" becomes "user". This walk also opens this class's own flag file.
					final SharedPreferences sharedPrefs = context.getSharedPreferences(sharedPrefsFile.replace(".xml", ""), Context.MODE_PRIVATE);
					this.clearCreditCards(sharedPrefs);
				}
			}
		}
	}

	private void clearCreditCards(final SharedPreferences sharedPrefs) throws GeneralDaoErrorException {
		final SharedPreferences.Editor editor = sharedPrefs.edit();
		// Putting null removes the key, so later reads find no saved cards. Files that never had
		// the key are unaffected.
		editor.putString("setting-creditcards", null);
		editor.apply();
	}

	@Override
	public void eraseCvvsForAccount(final Account account) throws GeneralDaoErrorException {
		final Context context = this.contextRef.get();
		if (context != null) {
			// The file name comes from the account's e-mail, so only that account's card list is
			// rewritten.
			final String prefsFilename = TextFormatter.md5(account.getEmail());
			final SharedPreferences sharedPrefs = context.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE);
			this.eraseCvvsInPreferences(sharedPrefs);
		}
	}

	@Override
	public void eraseCvvsOfAllUsers() throws GeneralDaoErrorException {
		final Context context = this.contextRef.get();
		if (context != null) {
			final String prefsDirPath = context.getFilesDir().getParent() + "/shared_prefs/";
			final String[] prefs = new File(prefsDirPath).list();

			// An exception from one file stops the loop, leaving later files unchanged, and
			// propagates to the caller.
			if (prefs != null) {
				for (final String sharedPrefsFile : prefs) {
					final SharedPreferences sharedPrefs = context.getSharedPreferences(sharedPrefsFile.replace(".xml", ""), Context.MODE_PRIVATE);
					this.eraseCvvsInPreferences(sharedPrefs);
				}
			}
		}

	}

	private void eraseCvvsInPreferences(final SharedPreferences sharedPrefs) throws GeneralDaoErrorException {
		final String saved = sharedPrefs.getString("setting-creditcards", null);
		// Files without a card list return before the key fetch, so they cost no request.
		if (saved == null) return;

		final List<CreditCardOrder> creditCards = new ArrayList<>();
		final String pwd = this.fetchEncryptionKey();
		try {
			String result;
			final byte[] ciphertext = Crypto.decrypt(pwd, Base64.decode(saved, Base64.DEFAULT));
			result = new String(ciphertext, "UTF-8");
			final CreditCardOrder[] array = ResponseParser.fromJson(result, CreditCardOrder[].class);
			Collections.addAll(creditCards, array);
		} catch (final Exception ex) {
			Crashlytics.logException(new IllegalStateException("Exception when calling eraseAllCardsCvvsForSharedPreferences(): " + ex.getMessage()));
			throw new GeneralDaoErrorException();
		}

		try {
			final ArrayList<CreditCardOrder> creditCardsWithoutCvvs = new ArrayList<>();
			for (final CreditCardOrder creditCard : creditCards) {
				// Copies the same six fields saveCreditCard keeps, with the CVV set to null, and
				// keeps the cards in their stored order.
				final CreditCardOrder cardWithoutCvv = new CreditCardOrder();
				cardWithoutCvv.setNumber(creditCard.getNumber());
				cardWithoutCvv.setExpireDate(creditCard.getExpireDate());
				cardWithoutCvv.setHolderDocument(creditCard.getHolderDocument());
				cardWithoutCvv.setHolderName(creditCard.getHolderName());
				cardWithoutCvv.setOneClickPayment(creditCard.getOneClickPayment());
				cardWithoutCvv.setProcessingId(creditCard.getProcessingId());
				cardWithoutCvv.setCvv(null);

				creditCardsWithoutCvvs.add(cardWithoutCvv);
			}

			final String json = ResponseParser.toJson(creditCardsWithoutCvvs);
			final byte[] ciphertext = Crypto.encrypt(pwd, json);
			final String value = Base64.encodeToString(ciphertext, Base64.DEFAULT);

			// Written back to the same file it was read from.
			final SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString("setting-creditcards", value);
			editor.apply();

		} catch (final Exception ex) {
			Crashlytics.logException(new IllegalStateException("Exception when calling eraseAllCardsCvvsForSharedPreferences(): " + ex.getMessage()));

			throw new GeneralDaoErrorException();
		}
	}

	@Override
	public void markCvvsErased() {
		// Stored in this class's own file. apply updates the in-memory value at once and writes to
		// disk in the background.
		this.preferences.edit().putBoolean("KEY_ALREADY_ERASED_CVVS", true).apply();
	}

	@Override
	public boolean areCvvsErased() {
		// Defaults to false, so erasure runs until the flag has been written.
		return this.preferences.getBoolean("KEY_ALREADY_ERASED_CVVS", false);
	}
}
