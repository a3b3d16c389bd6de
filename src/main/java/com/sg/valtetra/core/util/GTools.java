package com.sg.valtetra.core.util;

import java.util.ArrayList;

public class GTools {

	/** Splits at each literal delimiter; pieces are trimmed and empty ones dropped. */
	public static String[] splitString(String src, String delimiter) {
		ArrayList<String> list = new ArrayList<String>();
		int start = 0;
		while (start <= src.length()) {
			int end = src.indexOf(delimiter, start);
			if (end < 0) {
				end = src.length();
			}
			String piece = src.substring(start, end).trim();
			if (piece.length() > 0) {
				list.add(piece);
			}
			start = end + delimiter.length();
		}
		return list.toArray(new String[list.size()]);
	}
}
