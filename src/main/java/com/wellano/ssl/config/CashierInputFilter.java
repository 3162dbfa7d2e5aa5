/*
 * Restricts an EditText to money amounts. It allows only digits and one decimal point, with at
 * most two digits after the point. A leading point becomes "0.", and an edit is cancelled when the
 * result would exceed Integer.MAX_VALUE. Returning "" rejects the typed text; returning sourceText
 * accepts it unchanged.
 */
package com.wellano.ssl.config;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框拦截器
 */

public class CashierInputFilter implements InputFilter
{
	Pattern mPattern;
	
	private static final String POINTER = ".";
	private static final int POINTER_LENGTH = 2;
	private static final int MAX_VALUE = Integer.MAX_VALUE;
	
	
	public CashierInputFilter()
	{
		mPattern = Pattern.compile("([0-9]|\\.)*");
		
	}
	
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		
		String sourceText = source.toString();
		String destText = dest.toString();
		if (TextUtils.isEmpty(sourceText))
		{
			// An empty source is a deletion. If the text is "0.xx"-shaped and the leading digit is
			// deleted, the filter returns "0" so the text keeps its leading zero before the point.
			if (dstart == 0 && destText.indexOf(POINTER) == 1)
			{
				return "0";
				
			}
			return "";
		}
		
		Matcher matcher = mPattern.matcher(source);
		if (destText.contains(POINTER))
		{
			if (!matcher.matches())
			{
				return "";
			}
			else
			{
				if (sourceText.contains(POINTER))
				{
					return "";
				}
				int index = destText.indexOf(POINTER);
				int length = destText.trim().length();
				// point counts the dot plus the digits after it. For "12.5" it is 4 - 2 = 2, so
				// one more decimal is allowed; for "12.55" it is 3, so typing after the point is
				// rejected.
				int point = length - index;
				if (point > POINTER_LENGTH && dstart > index)
				{
					return "";
				}
			}
		}
		else
		{
			// Without an existing point, the source itself may contain at most one point.
			if (!matcher.matches() || sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER))
			{
				return "";
			}
			else
			{
				if (POINTER.contentEquals(source) && dstart == 0)
				{
					return "0.";
				}
			}
		}
		
		final Double sumText = Double.parseDouble(destText + sourceText);
		if (sumText > MAX_VALUE)
		{
			// Returns the text being replaced, so the field stays as it was.
			return dest.subSequence(dstart, dend);
		}
		return sourceText;
	}
}
