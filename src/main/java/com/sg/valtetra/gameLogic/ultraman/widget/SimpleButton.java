/*
 * An Image that acts as a button and forwards touch down, touch up and click to one
 * BtnClickListener. Set the mode and down image before calling create. create reads the mode to
 * choose the press feedback: a grey tint for mode 0, or a swap to tDown and back for mode 1. It
 * always adds a click listener. Each create call adds another set of listeners. The listener field
 * is read at event time, so it can also be set after create.
 */
package com.sg.valtetra.gameLogic.ultraman.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;

/**
 *简易按钮widget
 */

public class SimpleButton
		extends
		Image {

	/**
	 *
	 * mode 模式
	 * 默认为0
	 * 1为按下之后图片变换，那么就要定义tDown并创建监听
	 *
	 * 
	 */

	// 模式 0
	private int mode = 0;
	// 当前按钮的状态
	private boolean state = false;

	public SimpleButton(
			TextureRegion t) {
		super(t);
		tUp = t;
	}

	public boolean getState() {
		return state;
	}

	/**
	 * false shows tDown and true shows the up texture given to the constructor. state has no
	 * effect on touch handling.
	 */
	public SimpleButton setState(
			boolean b) {
		state = b;
		if (b == false) {
			setDrawable(new TextureRegionDrawable(
					tDown));
			setBounds(getX(), getY(),
					getWidth(), getHeight());
		} else {
			setDrawable(new TextureRegionDrawable(
					tUp));
		}

		return this;
	}

	public int getMode() {
		return mode;
	}

	/**
	 *
	 * 设置按钮的模式
	 * 
	 * @param i
	 *            按钮模式代码
	 */
	public SimpleButton setMode(
			int i) {

		mode = i;
		return this;
	}

	private TextureRegion tUp;
	// 监听
	private BtnClickListener listener;
	private TextureRegion tDown;
	private Drawable dUp;

	public Image getImage() {
		return this;
	}

	public BtnClickListener getListener() {
		return listener;
	}

	public SimpleButton setListener(
			BtnClickListener l) {
		listener = l;
		return this;
	}

	/**
	 * Needed for mode 1 presses and for setState(false).
	 */
	public SimpleButton setDownImage(
			TextureRegion Tdown) {
		tDown = Tdown;
		return this;
	}

	// 模式：0 按下之后变灰，
	// 1 按下之后图片切换

	public SimpleButton create(float x,
			float y) {
		setX(x);
		setY(y);

		// Modes other than 0 or 1 get no press feedback, only the click listener below.
		if (mode == 0) {
			this.addListener(new ActorGestureListener() {

				public void touchDown(InputEvent event, float X, float Y,
						int pointer, int button) {
					if (listener != null) {
						listener.onDown(event);
					}
					setColor(Color.GRAY);
					super.touchDown(event, X, Y, pointer, button);
				}

				public void touchUp(InputEvent event, float X, float Y,
						int pointer, int button) {
					if (listener != null) {
						listener.onUp(event);
					}
					setColor(Color.WHITE);
					super.touchUp(event, X, Y, pointer, button);
				}

			});

		} else if (mode == 1) {
			this.addListener(new ActorGestureListener() {

				public void touchDown(InputEvent event, float X, float Y,
						int pointer, int button) {
					if (listener != null) {
						listener.onDown(event);

					}

					// The drawable shown at press time is saved so that touchUp restores it,
					// whatever setState had shown.
					dUp = getDrawable();
					if (tDown != null) {

						SimpleButton.this.setDrawable(new TextureRegionDrawable(tDown));
						SimpleButton.this.setBounds(getX(), getY(), getWidth(), getHeight());
					} else {
						System.out.println("请设置按下的贴图");
					}
					super.touchDown(event, X, Y, pointer, button);
				}

				public void touchUp(InputEvent event, float X, float Y,
						int pointer, int button) {
					if (listener != null) {
						listener.onUp(event);
					}
					setDrawable(dUp);
					super.touchUp(event, X, Y, pointer, button);
				}

			});

		}

		this.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clicks are forwarded only for pointer 0. Other pointers, and a missing listener,
				// reach the log line instead.
				if (listener != null && event.getPointer() == 0) {
					listener.onClick(event);
				} else {
					System.out.println("SimpleButton:请添加监听");
				}
				super.clicked(event, x, y);
			}

		});

		return this;

	}

	/**
	 * Overloads Actor.addListener but replaces the single BtnClickListener, just like setListener.
	 */
	public SimpleButton addListener(
			BtnClickListener bcl1) {
		listener = bcl1;
		return this;
	}

	public SimpleButton create() {
		return create(0, 0);
	}

}
