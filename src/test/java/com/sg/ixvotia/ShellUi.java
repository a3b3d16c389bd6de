package com.sg.ixvotia;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** The shell tests' hands: the fields and buttons of the Android dialog shown. */
final class ShellUi {
	/** The Android dialog on screen, or null. */
	static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Types the texts into the shown dialog's fields, in order. */
	static void type(String... texts) {
		List<TextView> edits = views(dialog().getWindow().getDecorView(), new ArrayList<>(), true);
		for (int i = 0; i < texts.length; i++)
			edits.get(i).setText(texts[i]);
	}

	static String field() {
		return views(dialog().getWindow().getDecorView(), new ArrayList<>(), true).get(0).getText().toString();
	}

	/** Presses the shown dialog's button labelled so, then lets two frames pass (the click is a posted message). */
	static void press(Start phone, String label) {
		for (TextView v : views(dialog().getWindow().getDecorView(), new ArrayList<>(), false))
			if (label.contentEquals(v.getText()) && v.isShown()) {
				v.performClick();
				phone.frames(2);
				return;
			}
		throw new AssertionError("no button " + label);
	}

	private static List<TextView> views(View v, List<TextView> out, boolean edits) {
		if (v instanceof TextView && (v instanceof EditText) == edits)
			out.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), out, edits);
		return out;
	}
}
