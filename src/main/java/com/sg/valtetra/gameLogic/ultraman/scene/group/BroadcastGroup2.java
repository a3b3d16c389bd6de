/*
 * Builds a popup panel holding a clipped strip of three banner images that can be dragged or flung
 * sideways, a page dot, and a return button with a looping particle glow. The constructor runs the
 * init steps in a fixed order: atlases first, then the background, whose stretched size also sets
 * the group's bounds and anchors every later placement, then the banner frame, button, listeners
 * and an opening scale animation. A per-frame action on the clip group re-chains the cards around
 * the one at index current. Because of this, pan moves only that card and the other two follow it.
 * The gesture callbacks share current and isflip.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.group;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.valtetra.GMain;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class BroadcastGroup2 extends CommonGroup implements UIFrame {
	/** background */
	private Image	imgBg;
	private Image	imgTop;
	private Image	imgBottom;
	/** buttons */
	private SimpleButton		btnReturn;
	/** buttons's particle */
	private GParticleSystem		sys;
	private GParticleSprite		pBtn;

	/** atlas */
	private TextureAtlas	broadAtlas;
	private TextureAtlas	CommonFormAtlas;

	/**
	 * Small invisible hit box near the lower left; a click on it calls openBrowser.
	 */
	private Actor					touchArea;
	private GClipGroup				group;
	private Image					card1;
	private Image					card2;
	private Image					card3;
	private Image					imgPointBG;
	private Image					imgPoint;
	/**
	 * Index into cards of the banner being dragged or shown, from 0 to 2; read every frame by the
	 * chaining action on group.
	 */
	private int						current;

	private Image[]					cards	= new Image[3];
	/**
	 * Set by pan and fling, and cleared by the dot animations queued in touchUp; while it is set,
	 * a tap on the banners opens nothing.
	 */
	protected boolean				isflip	= false;

	public BroadcastGroup2() {
		initData();
		initRes();					// 初始化资源
		initBackground();				// 初始化背景
		initFrame();					// 初始化广告
		initButton();					// 初始化按钮
		initListener();					// 初始化事件
		initAction();					// 初始化动画
			// Returns false, so it runs every frame and keeps the glow centered on the button
			// while the panel scales in.
			addAction(new Action() {	//初始化一下按钮的光效
			@Override
			public boolean act(float delta) {
				CoordTools.setParticleToCenter(btnReturn, pBtn, 0, 0);
			return false;
			}
			});
	}

	@Override
	public void dismiss() {
		// Clears the menu mask and detaches the panel after the return sound, so the button
		// handler and any other caller share one exit path.
		super.dismiss();
		GSound.playSound("back.ogg");
		MainMenuScreen.setMask(false);
		remove();
	}

	@Override
	public void initData() {

	}

	@Override
	public void initRes() {
		// Both atlases are registered with DisposeTools for later release instead of being
		// disposed here.
		broadAtlas = GAssetsManager.getTextureAtlas("ui/ui_broadcast.pack");
		CommonFormAtlas = GAssetsManager.getTextureAtlas("ui/common_form.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_broadcast.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/common_form.pack");
	}

	@Override
	public void initBackground() {
		// 背景
		this.imgBg = new Image(CommonFormAtlas.findRegion("9"));
		this.addActor(imgBg);
		imgBg.setOrigin(imgBg.getWidth() / 2, imgBg.getHeight() / 2);
		imgBg.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight() * 4 + 40);
		CoordTools.center(imgBg);
		this.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight());
		// 上下边
		imgTop = new Image(CommonFormAtlas.findRegion("6"));
		imgBottom = new Image(CommonFormAtlas.findRegion("5"));
		this.addActor(imgTop);
		this.addActor(imgBottom);
		CoordTools.horizontalCenter(imgTop);
		CoordTools.horizontalCenter(imgBottom);
		// Top and bottom edge images are pinned to the background's edges with a -30 margin value.
		CoordTools.MarginTopTo(imgBg, imgTop, -30);
		CoordTools.MarginBottomTo(imgBg, imgBottom, -30);
	}

	@Override
	public void initFrame() {
		touchArea = new Actor();
		touchArea.setBounds(0, 40, 20, 20);
		touchArea.setTouchable(Touchable.enabled);
		this.addActor(touchArea);
		//创建裁剪图层
		group = new GClipGroup();
		//添加广告
		card1 = new Image(GAssetsManager.getTextureAtlas("ui/cast.pack")
				.findRegion("3"));
		card2 = new Image(GAssetsManager.getTextureAtlas("ui/cast.pack")
				.findRegion("1"));
		card3 = new Image(GAssetsManager.getTextureAtlas("ui/cast.pack")
				.findRegion("1"));
		// The clip group takes the first card's size, and the clip area equals the group, so a
		// card is only visible while it overlaps the group.
		group.setBounds(0, 0, card1.getWidth(), card1.getHeight());
		cards[0] = card1;
		cards[1] = card2;
		cards[2] = card3;
		for (int i = 0; i < cards.length; i++) {
			group.addActor(cards[i]);// 添加广告
		}
		group.setClipArea(0, 0, group.getWidth(), group.getHeight());
		CoordTools.centerTo(imgBg, group);
		this.addActor(group);
		imgPointBG = new Image(GAssetsManager.getTextureAtlas(
				"ui/ui_broadcast.pack").findRegion("4"));
		imgPoint = new Image(GAssetsManager.getTextureAtlas(
				"ui/ui_broadcast.pack").findRegion("5"));
		CoordTools.MarginInnerBottomTo(imgBg, imgPointBG, 20);
		CoordTools.horizontalCenterTo(imgBg, imgPointBG);
		CoordTools.MarginInnerBottomTo(imgBg, imgPoint, 17);
		// x 215 is the dot position for card 0; touchUp moves it to 245 for card 1.
		imgPoint.setX(215);
		this.addActor(imgPointBG);
		this.addActor(imgPoint);
		//一开始就执行这个动作
		group.addAction(new Action() {

			@Override
			public boolean act(float delta) {
				// Each case anchors the neighbors to the card at current: for 0 both sit to the
				// right in a chain, for 1 one sits on each side, for 2 both sit to the left. The
				// action returns false, so this re-layout happens every frame.
				if (current == 0) {
					CoordTools.MarginRightTo(cards[0], cards[1], 0);
					CoordTools.MarginRightTo(cards[1], cards[2],0);
				}
				if (current == 1) {
					CoordTools.MarginRightTo(cards[1], cards[2], 0);
					CoordTools.MarginLeftTo(cards[1], cards[0], 0);

				}
				if (current == 2) {
					CoordTools.MarginLeftTo(cards[2], cards[1], 0);
					CoordTools.MarginLeftTo(cards[1], cards[0], 0);

				}

				return false;
			}
		});
	}

	@Override
	public void initButton() {
		// Mode 1 and the pressed image are set before create; the click clears the mask and closes
		// the panel.
		btnReturn = new SimpleButton(broadAtlas.findRegion("1")).setMode(
				1).setDownImage(
				broadAtlas.findRegion("2")).addListener(
				new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						System.out.println("返回");
						MainMenuScreen.setMask(false);
						BroadcastGroup2.this.dismiss();
					}
				}).create();
		CoordTools.MarginInnerBottomTo(imgBottom, btnReturn, 8);
		CoordTools.horizontalCenterTo(imgBg, btnReturn);
		CommonUtils.moveBy(btnReturn, 2, 0);
		this.addActor(btnReturn);
		// 粒子系统
		sys = GScene.getParticleSystem("ui_paihangFanhui");
		sys.setLoop(true);
		pBtn = sys.create(0, 0);
		// The glow is first placed with a -5,-5 offset, but the constructor's per-frame action
		// then holds it at 0,0 offset.
		CoordTools.setParticleToCenter(btnReturn, pBtn, -5, -5);
		this.addActor(pBtn);
	}

	@Override
	public void initListener() {
		touchArea.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("浏览");
				openBrowser();
				super.clicked(event, x, y);
			}
		});
		this.group.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A tap opens the notice page only when no drag or fling is in progress and the
				// first banner is current.
				if (!isflip) {
					if (current == 0) {
						GMain.dialog
								.getNoticeUrl("http://bbs.u.360.cn/thread-4563174-1-1.html");
					}

				}
				super.clicked(event, x, y);
			}
		});
		group.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			};

			@Override
			public void touchUp(final InputEvent event, float x, float y,
					int pointer, int button) {
				group.addAction(new Action() {

					@Override
					public boolean act(float delta) {
						// Returns true, so it runs once: it slides the current card back to x 0
						// over half a second, and the chaining action drags its neighbors along.
						cards[current].addAction(Actions.moveTo(0, 0, 0.5f));
						return true;
					}
				});

				// Each dot move is sequenced before the reset of isflip, so taps stay blocked
				// until the dot has been placed.
				if (current == 0) {
					imgPoint.addAction(Actions.sequence(Actions.moveTo(215,
							imgPoint.getY()), new Action() {

						@Override
						public boolean act(float delta) {
								isflip = false;
							return true;
						}
					}));
				}
				if (current == 1) {

					imgPoint.addAction(Actions.sequence(Actions.moveTo(245,
							imgPoint.getY()), new Action() {

						@Override
						public boolean act(float delta) {
							isflip = false;

							return true;
						}
					}));

				}
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				System.out.println(velocityX);
				// A positive velocity (a fling to the right) selects card 0 and anything else
				// selects card 1. For example, -300 gives current 1, and touchUp then snaps card 1
				// into view.
				if (velocityX > 0)
					current = 0;
				else
					current = 1;
				isflip = true;
				System.out
						.println("BroadcastGroup2.initListener().new ActorGestureListener() {...}.fling()");

				super.fling(event, velocityX, velocityY, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				isflip = true;
				for (int i = 0; i < cards.length; i++) {
					// A card becomes current when its center lies within 0 to group width, and a
					// later index wins ties. For example, with width 400, a card at x -150 has
					// center 50 and qualifies.
					if (cards[i].getX() + cards[i].getWidth() / 2 <= group
							.getWidth()
							&& cards[i].getX() + cards[i].getWidth() / 2 >= 0) {
						current = i;
					}

				}
				// Only the current card moves by deltaX, and the others are repositioned by the
				// chaining action on the next frame.
				cards[current].setX(cards[current].getX() + deltaX);
				super.pan(event, x, y, deltaX, deltaY);
			}
		});
	}

	public void openBrowser() {
			GMain.dialog.getNoticeUrl("http://www.baidu.com");
	}

	@Override
	public void initAction() {
		// The panel starts shrunk by 0.8 and grows back to full scale over 0.3 seconds.
		scale(-0.8f);
		addAction(Actions.scaleTo(1, 1, 0.3f));
	}

}
