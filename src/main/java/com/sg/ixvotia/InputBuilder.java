/*
 * Builds a non-cancelable dialog that asks for a name and a phone number and passes the trimmed
 * entries to a callback. Callers construct it with a context, optionally set the title, button
 * texts and listeners through the chainable setters, and then call create, which builds every view
 * in code. viewLayout and buttonLayout store the two EditTexts and both Buttons in fields, so
 * create can attach click handlers once the layout exists. A button whose listener was never set
 * gets no click handler, so pressing it does not close the dialog.
 */
package com.sg.ixvotia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputBuilder {

	/**
	 * Needed by every int setter and view factory, so it is set in the constructor before anything
	 * else.
	 */
	private Context context;
	private String positiveButtonText = "确认";
	private String negativeButtonText = "取消";
	private String title = "标题";

	/**
	 * Filled by viewLayout during create, and read later by the positive click handler.
	 */
	private EditText editPhone;
	private EditText editName;

	private Button positiveButton, negativeButton;
	private PositiveListener positiveButtonClickListener;
	private NegativeListener negativeButtonClickListener;

	/**
	 * Receives the trimmed name and phone text, in that order, before the dialog is dismissed.
	 */
	public interface PositiveListener{
		public void positive(String name,String phone);
	}

	public interface NegativeListener{
		public void negative();
	}

	/**
	 * 设置标题
	 */
	public InputBuilder setTitle(int title) {
		// getText returns a CharSequence. A styled string resource is not a String, so this cast
		// would throw ClassCastException for it.
		this.title = (String) context.getText(title);
		return this;
	}
	
	public InputBuilder setTitle(String title) {
		this.title = title;
		return this;
	}
	

	/**
	 * 设置“确认”按钮
	 */
	public InputBuilder setPositiveButton(int positiveButtonText,
			PositiveListener listener) {
		this.positiveButtonText = (String) context.getText(positiveButtonText);
		this.positiveButtonClickListener = listener;
		return this;
	}

	/**
	 * 设置“确认”按钮
	 */
	public InputBuilder setPositiveButton(String positiveButtonText,
			PositiveListener listener) {
		this.positiveButtonText = positiveButtonText;
		this.positiveButtonClickListener = listener;
		return this;
	}

	/**
	 * 设置“取消”按钮
	 */
	public InputBuilder setNegativeButton(int negativeButtonText,
			NegativeListener listener) {
		this.negativeButtonText = (String) context.getText(negativeButtonText);
		this.negativeButtonClickListener = listener;
		return this;
	}

	/**
	 * 设置“取消”按钮
	 */
	public InputBuilder setNegativeButton(String negativeButtonText,
			NegativeListener listener) {
		this.negativeButtonText = negativeButtonText;
		this.negativeButtonClickListener = listener;
		return this;
	}

	/**
	 * 初始化上下文
	 */
	public InputBuilder(Context context) {
		this.context = context;
	}

	/**
	 * 自定义布局
	 */
	private LinearLayout viewLayout(String hint1, String hint2) {
		// fullSizeLayout is one shared params object used by mainLayout and both input rows, so
		// changing its 10 px top margin moves all three.
		LinearLayout.LayoutParams fullSizeLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		fullSizeLayout.setMargins(0, 10, 0, 0);

		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setLayoutParams(fullSizeLayout);
		mainLayout.setBackgroundColor(Color.rgb(240, 241, 223));
		mainLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams leftSizeLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		leftSizeLayout.setMargins(10, 0, 0, 0);

		LinearLayout.LayoutParams rightSizeLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rightSizeLayout.setMargins(0, 0, 10, 0);
		// 标题，姓名，电话，按钮
		TextView titleView = titleView(title);
		mainLayout.addView(titleView);
		LinearLayout nameLayout = FillLayout(fullSizeLayout);
		TextView textName = leftLabel(hint1, leftSizeLayout);
		// Assigning the fields here, rather than locals, lets create's positive handler read the
		// entries. Calling create again replaces them with the new dialog's fields.
		editName = rightEdit(InputType.TYPE_CLASS_TEXT, rightSizeLayout);
		nameLayout.addView(textName);
		nameLayout.addView(editName);
		LinearLayout phoneLayout = FillLayout(fullSizeLayout);
		TextView textPhone = leftLabel(hint2, leftSizeLayout);
		editPhone = rightEdit(InputType.TYPE_CLASS_PHONE, rightSizeLayout);
		phoneLayout.addView(textPhone);
		phoneLayout.addView(editPhone);
		mainLayout.addView(nameLayout);
		mainLayout.addView(phoneLayout);
		// As a side effect, this also assigns positiveButton and negativeButton, which create
		// needs right after viewLayout returns.
		LinearLayout bottomLayout = buttonLayout(positiveButtonText,
				negativeButtonText);
		mainLayout.addView(bottomLayout);
		// The footer text is fixed and has no setter on the builder.
		TextView bottomText = bottomText("最终解释权归示例企业所有");
		mainLayout.addView(bottomText);

		return mainLayout;
	}

	/**
	 * 构建dialog
	 */
	public Dialog create() {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The back key and outside touches do not close the dialog, so only a button that has a
		// listener can close it.
		dialog.setCancelable(false);
		// 获得自定义布局
		LinearLayout layout = viewLayout("姓名：", "电话：");

		dialog.addContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// 按钮的监听选择
		if (positiveButtonClickListener != null) {
			positiveButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The text is trimmed, so input made only of spaces reaches the listener as an
					// empty string.
					String name = editName.getText().toString().trim();
					String phone = editPhone.getText().toString().trim();
					// The listener runs before dismiss, so if it throws, the dialog stays on
					// screen.
					positiveButtonClickListener.positive(name, phone);
					dialog.dismiss();
				}
			});
		}
		if (negativeButtonClickListener != null) {
			negativeButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					negativeButtonClickListener.negative();
					dialog.dismiss();
				}
			});
		}
		dialog.setContentView(layout);
		return dialog;
	}

	/**
	 * Type is an InputType constant: TYPE_CLASS_TEXT for the name field and TYPE_CLASS_PHONE for
	 * the phone keypad.
	 */
	private EditText rightEdit(int Type,
			LinearLayout.LayoutParams rightSizeLayout) {
		EditText editText = new EditText(context);
		editText.setLayoutParams(rightSizeLayout);
		editText.setEms(11);
		editText.setTextColor(Color.BLACK);
		editText.setBackgroundColor(Color.WHITE);
		editText.setInputType(Type);
		return editText;
	}

	private TextView titleView(CharSequence text) {
		TextView title = new TextView(context);
		title.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		title.setText(text);
		title.setBackgroundColor(Color.rgb(48, 117, 180));
		title.setPadding(0, 20, 0, 20);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		return title;
	}

	private TextView leftLabel(CharSequence text,
			LinearLayout.LayoutParams leftSizeLayout) {
		TextView name = new TextView(context);
		name.setLayoutParams(leftSizeLayout);
		name.setText(text);
		name.setTextColor(Color.BLACK);

		return name;
	}

	/**
	 * A horizontal row that centres its children, used for both input rows and the button row.
	 */
	private LinearLayout FillLayout(LinearLayout.LayoutParams fullSizeLayout) {
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(fullSizeLayout);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);
		return layout;
	}

	/**
	 * The row is a fixed 120 px high. Each button has width 0 and weight 1, so the two split the
	 * row's width equally after their 10 px side margins. Both buttons share one params object.
	 */
	private LinearLayout buttonLayout(CharSequence text1, CharSequence text2) {

		LinearLayout.LayoutParams fullSizeLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 120);

		LinearLayout buttonLayout = FillLayout(fullSizeLayout);

		LinearLayout.LayoutParams fullSizeLayout2 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		fullSizeLayout2.setMargins(10, 0, 10, 0);

		positiveButton = button(text1, fullSizeLayout2);
		negativeButton = button(text2, fullSizeLayout2);

		buttonLayout.addView(positiveButton);
		buttonLayout.addView(negativeButton);

		return buttonLayout;

	}

	private Button button(CharSequence text, LinearLayout.LayoutParams fullSize) {
		Button button = new Button(context);
		button.setLayoutParams(fullSize);
		button.setGravity(Gravity.CENTER);
		button.setText(text);
		return button;
	}

	/**
	 * A full-width strip with white text on blue, added last so it sits below the buttons.
	 */
	private TextView bottomText(CharSequence txt) {

		TextView textBottom = new TextView(context);
		textBottom.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textBottom.setText(txt);
		textBottom.setGravity(Gravity.CENTER);
		textBottom.setBackgroundColor(Color.BLUE);
		textBottom.setTextColor(Color.WHITE);

		return textBottom;
	}
}
