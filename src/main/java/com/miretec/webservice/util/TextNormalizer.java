/*
 * Decomposes text to NFD, so that accented letters split into a base letter plus combining marks,
 * then deletes those marks.
 */
package com.miretec.webservice.util;

import java.text.Normalizer;

/**
 * Strips accents, e.g. "São Paulo" gives "Sao Paulo".
 */
public final class TextNormalizer {

	private TextNormalizer() {
	}

	public static String normalize(String text) {
		// A null text makes Normalizer.normalize throw NullPointerException.
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}
}
