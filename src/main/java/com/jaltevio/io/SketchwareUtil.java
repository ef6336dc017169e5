package com.jaltevio.io;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Small helpers for toasts and for sorting lists of maps.
 */
public class SketchwareUtil {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sorts list in place on the text of each map's key value: as numbers when isNumber, otherwise
	 * as strings. Every map must hold key, and with isNumber its value must parse as a number.
	 */
	public static void sortListMap(ArrayList<HashMap<String, Object>> list, final String key, final boolean isNumber, final boolean ascending) {
		Collections.sort(list, new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> a, HashMap<String, Object> b) {
				String first = a.get(key).toString();
				String second = b.get(key).toString();
				// As text, the order goes by char code, so "10" sorts before "9" unless isNumber
				// is set.
				int order = isNumber ? Double.compare(Double.parseDouble(first), Double.parseDouble(second)) : first.compareTo(second);
				// Descending order reverses the sign. Equal items keep their order, because
				// Collections.sort is stable.
				return ascending ? order : -order;
			}
		});
	}
}
