/*
 * Accepts text that contains a match of the pattern anywhere, because find searches substrings
 * instead of requiring a full match; a bad expression fails in the constructor.
 */
package com.solvonex.client;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexFilter implements CharFilter {

	public RegexFilter(String regularExpression) {
		this.pattern = Pattern.compile(regularExpression);
	}

	@Override
	public boolean accept(CharSequence charSequence) {
		Matcher matcher = pattern.matcher(charSequence);
		return matcher.find();
	}

	public Pattern pattern;

}
