/*
 * Lazily created singleton that holds the back stack as screen classes plus the open popups.
 * CommonScreen and CommonGroup call its package-private methods, and backToBefore is the public
 * entry for the BACK key. Pushing a screen clears the popup list, so popups of the previous screen
 * are forgotten.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import com.badlogic.gdx.utils.Array;
import com.sg.valtetra.GMain;
import com.sg.valtetra.GMessage;
import com.sg.valtetra.gameLogic.game.GUITools;

/**
 * 返回键的界面栈。栈里存界面的类（旧界面切换后已释放，返回时重新创建），同一个类再次进入时
 * 截到它原来的位置。打开的弹出框先于界面处理。
 */
public class ContextStackTools {
	private static ContextStackTools instance;

	private final Array<Class<? extends CommonScreen>> screens = new Array<Class<? extends CommonScreen>>();
	private final Array<CommonGroup> groups = new Array<CommonGroup>();
	private CommonScreen current;

	public static ContextStackTools getInstance() {
		if (instance == null) {
			instance = new ContextStackTools();
		}
		return instance;
	}

	void push(CommonScreen screen) {
		// Re-entering truncates the stack. With [Main, Rank, Count], pushing Rank keeps [Main] and
		// then appends Rank, giving [Main, Rank].
		int i = screens.indexOf(screen.getClass(), true);
		if (i >= 0) {
			screens.truncate(i);
		}
		screens.add(screen.getClass());
		groups.clear();
		current = screen;
	}

	void remove(CommonScreen screen) {
		screens.removeValue(screen.getClass(), true);
	}

	void leave(CommonScreen screen) {
		if (current == screen) {
			current = null;
		}
	}

	void addGroup(CommonGroup group) {
		groups.add(group);
	}

	void removeGroup(CommonGroup group) {
		groups.removeValue(group, true);
	}

	/** 返回键：关闭弹出框，否则回到上一个界面，在主界面时退出游戏 */
	public void backToBefore() {
		// Popups no longer on a stage are popped without effect. The first popup still shown is
		// dismissed, and this BACK press ends there.
		while (groups.size > 0) {
			CommonGroup group = groups.peek();
			if (group.getStage() != null) {
				group.dismiss();
				return;
			}
			groups.pop();
		}
		if (current == null) {
			return;
		}
		int i = screens.indexOf(current.getClass(), true);
		// An index above 0 returns to the class just below. Index 0 is the bottom screen and asks
		// to exit. Index -1, a screen already removed from the stack, does nothing.
		if (i > 0) {
			Class<? extends CommonScreen> before = screens.get(i - 1);
			current.removeFromStack();
			try {
				// Recreates the previous screen through its no-argument constructor. Any
				// reflection failure is rethrown as a RuntimeException.
				current.setScreen(before.getDeclaredConstructor().newInstance(), ActionTools.changeScreenAnim1());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else if (i == 0) {
			if (GMessage.DIALOG_EXIT) {
				GUITools.exitDialog(0);
			} else {
				GMain.dialog.exit();
			}
		}
	}
}
