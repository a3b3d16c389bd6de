/*
 * Shows a three-page broadcast panel. Its parts are a framed, stretched background, three card
 * images in a clip group that the user swipes between, a pointer that marks the page, a bottom
 * button, and an exit button at the top. The bottom button is the return button on pages 0 and 2
 * and the gift-bag button on page 1. The field current is the shared page index: pan picks it from
 * card positions and drags that card, fling steps it, and touchUp shows the matching button and
 * snaps the card to x 0. A per-frame action on the group lays the other two cards beside the
 * current one, and the constructor runs the init steps in order because later steps place actors
 * against images built earlier.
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
import com.sg.valtetra.GMessage;
import com.sg.valtetra.SupplyGroup;
import com.sg.valtetra.core.exSprite.particle.GParticleSprite;
import com.sg.valtetra.core.exSprite.particle.GParticleSystem;
import com.sg.valtetra.core.util.GAssetsManager;
import com.sg.valtetra.core.util.GClipGroup;
import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GSound;
import com.sg.valtetra.gameLogic.scene.mainScene.GPlayUI;
import com.sg.valtetra.gameLogic.scene.mainScene.GScene;
import com.sg.valtetra.gameLogic.ultraman.scene.MainMenuScreen;
import com.sg.valtetra.gameLogic.ultraman.scene.util.BtnClickListener;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CommonUtils;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.DisposeTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.GiftID;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;
import com.sg.valtetra.gameLogic.ultraman.widget.SimpleButton;

public class BroadcastGroup3 extends CommonGroup implements UIFrame {
	
	private TextureAtlas broadAtlas;
	private TextureAtlas CommonFormAtlas;
	
	private Image imgTop;
	private Image imgBottom;
	private Image imgBg;
	private Image imgPointBG;
	private Image imgPoint;
	private GClipGroup group;
	private Actor touchArea;
	private SimpleButton btnReturn;	//返回
	private SimpleButton btnExit;
	private SimpleButton btnGiftBag;	//礼包
	private SimpleButton btnTemp;	//临时变量

	/**
	 * Set by pan and fling and cleared by the pointer's sequence in moveBroadcast; only the group
	 * click listener reads it.
	 */
	protected boolean isflip;// 是否正在翻页
	private GParticleSprite pBtn;
	private GParticleSystem sys;

	private Image card1;
	private Image card2;
	private Image card3;
	
	/**
	 * Page order: index 0 holds card1, 1 holds card2 and 2 holds card3, filled in initFrame;
	 * current indexes this array.
	 */
	private Image[] cards = new Image[3];

	/**
	 * Current page, 0 to 2; it starts at 0 as the int field default.
	 */
	private int current;
	
	public BroadcastGroup3() {
		isflip = false;
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
		// Runs every frame, since act returns false and never finishes, and keeps the particle on
		// the return button, replacing the -5,-5 offset set in initButton with 0,0.
		addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// 设置粒子在返回按钮处
				CoordTools.setParticleToCenter(btnReturn, pBtn, 0, 0);
				return false;
			}
		});
	}
	@Override
	public void dismiss() {
		super.dismiss();
		GSound.playSound("back.ogg");
		MainMenuScreen.setMask(false);
		this.remove();
	}

	@Override
	public void initData() {
	}

	@Override
	public void initRes() {
		broadAtlas = GAssetsManager.getTextureAtlas("ui/ui_broadcast.pack");
		CommonFormAtlas = GAssetsManager.getTextureAtlas("ui/common_form.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/ui_broadcast.pack");
		DisposeTools.addAtlasToDisposeWhileEnd("ui/common_form.pack");
	}

	@Override
	public void initBackground() {
		//底板
		imgBg = new Image(CommonFormAtlas.findRegion("9"));
		addActor(imgBg);
		imgBg.setOrigin(imgBg.getWidth()/2, imgBg.getHeight()/2);
		// Height becomes four times the region height plus 40 while width stays the same; the
		// origin above was taken from the unstretched size.
		imgBg.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight() * 4 + 40);
		CoordTools.center(imgBg);
		// The group takes its size from the stretched background, since getHeight now returns the
		// new height.
		this.setBounds(0, 0, imgBg.getWidth(), imgBg.getHeight());

		//背景边框
		imgTop = new Image(CommonFormAtlas.findRegion("6"));
		imgBottom = new Image(CommonFormAtlas.findRegion("5"));
		
		addActor(imgTop);
		addActor(imgBottom);
		
		CoordTools.horizontalCenter(imgTop);//顶部界面
		CoordTools.horizontalCenter(imgBottom);//底部界面
		
		CoordTools.MarginTopTo(imgBg, imgTop, -30);
		CoordTools.MarginBottomTo(imgBg, imgBottom, -30);
		
	}

	@Override
	public void initFrame() {
		// 触发区域
		touchArea = new Actor();
		// A 300 by 20 strip at y 40; its click listener only calls super.
		touchArea.setBounds(0, 40, 300, 20);
		touchArea.setTouchable(Touchable.enabled);
		addActor(touchArea);
		
		group = new GClipGroup();
		card1 = new Image(GAssetsManager.getTextureAtlas("ui/cast.pack").findRegion("2"));
		card2 = new Image(GAssetsManager.getTextureAtlas("ui/cast.pack").findRegion("3"));
		card3 = new Image(GAssetsManager.getTextureAtlas("ui/cast.pack").findRegion("1"));

		// The clip group is sized to one card and clips to that area, so only the card at x 0
		// shows and its neighbours slide in from the sides.
		group.setBounds(0, 0, card1.getWidth(), card1.getHeight());
		cards[0] = card1;
		cards[1] = card2;
		cards[2] = card3;
		
		for (int i = 0; i < cards.length; i++) {
			group.addActor(cards[i]);
		}
		
		group.setClipArea(0, 0, group.getWidth(), group.getHeight());
		CoordTools.centerTo(imgBg, group);
		addActor(group);
		
		//图标指针
		imgPointBG = new Image(GAssetsManager.getTextureAtlas("ui/ui_broadcast.pack").findRegion("4"));
		imgPoint = new Image(GAssetsManager.getTextureAtlas("ui/ui_broadcast.pack").findRegion("5"));

		CoordTools.MarginInnerBottomTo(imgBg, imgPointBG, 20);
		CoordTools.horizontalCenterTo(imgBg, imgPointBG);
		CoordTools.MarginInnerBottomTo(imgBg, imgPoint, 17);
		// The pointer starts 5 units left of its track, the page 0 spot; moveBroadcast adds 30 per
		// page.
		imgPoint.setX(imgPointBG.getX() - 5);
		addActor(imgPointBG);
		addActor(imgPoint);
		// Never finishes; each frame it places the other two cards against the current one, so pan
		// and the snap only move cards[current] and the rest follow. On page 1 both neighbours
		// hang off card 1, and at either end the chain runs from the current card through the
		// middle one.
		group.addAction(new Action() {
			
			@Override
			public boolean act(float delta) {
				if (current == 0) {
					CoordTools.MarginRightTo(cards[0], cards[1], 0);
					CoordTools.MarginRightTo(cards[1], cards[2], 0);

				}
				if (current == 1) {
					CoordTools.MarginLeftTo(cards[1], cards[0], 0);

					CoordTools.MarginRightTo(cards[1], cards[2], 0);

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
		// 返回
		btnReturn = new SimpleButton(broadAtlas.findRegion("1")).setMode(1).
				setDownImage(broadAtlas.findRegion("2"))
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						MainMenuScreen.setMask(false);
						dismiss();
					}
				}).create();
		// The return and gift buttons share one spot, 2 units right of centre; neither is added
		// here, because changeButton adds the one for the page.
		CoordTools.MarginInnerBottomTo(imgBottom, btnReturn, 8.0f);
		CoordTools.horizontalCenterTo(imgBg, btnReturn);
		CommonUtils.moveBy(btnReturn, 2, 0);
		// 礼包按钮
		btnGiftBag = new SimpleButton(broadAtlas.findRegion("6")).setMode(1).
				setDownImage(broadAtlas.findRegion("7"))
				.addListener(new BtnClickListener() {
					@Override
					public void onClick(InputEvent event) {
						// Opens the supply panel on the top layer for the TUHAOJIN_GIFT id; both
						// buy callbacks only defer to the defaults.
						new SupplyGroup(GPlayUI.screen)
						.setGiftId(GiftID.TUHAOJIN_GIFT)
						.create()
						.show(GLayer.top)
						.setOnBuyEndListener(new GMessage.OnBuyEndListener() {
							@Override
							public void onBuySuccess() {
								super.onBuySuccess();
							}
							@Override
							public void onBuyFail() {
								super.onBuyFail();
							}
						});					}
				}).create();
		CoordTools.MarginInnerBottomTo(imgBottom, btnGiftBag, 8.0f);
		CoordTools.horizontalCenterTo(imgBg, btnGiftBag);
		CommonUtils.moveBy(btnGiftBag, 2, 0);
		
		changeButton(0);
		
		// 返回按钮的粒子效果
		sys = GScene.getParticleSystem("ui_paihangFanhui");
		sys.setLoop(true);
		pBtn = sys.create(0, 0);
		CoordTools.setParticleToCenter(btnReturn, pBtn, -5, -5);
		addActor(pBtn);
		btnExit  = new SimpleButton(broadAtlas.findRegion("8")).addListener(new BtnClickListener() {

			@Override
			public void onClick(InputEvent event) {
				System.out.println("退出公告");
				MainMenuScreen.setMask(false);
				dismiss();
				super.onClick(event);
				
			}
		}).create();
		CoordTools.MarginRightTo(imgTop, btnExit, -40.0f);
		CoordTools.MarginInnerTopTo(imgTop, btnExit, 40.0f);
		addActor(btnExit);
	}
	
	/**
	 * 改变按钮
	 * @param c 当前点
	 */
	private void changeButton(int c){
		// Chooses by the field current, not by c: page 1 gets the gift button, pages 0 and 2 get
		// the return button.
		if (current == 1) {
			btnTemp = btnGiftBag;
		}else{
			btnTemp = btnReturn;
		}
		// addActor on a child already in this group moves it to the end of the child list, so it
		// draws on top.
		addActor(btnTemp);
	}
	
	
	/**
	 * 根据方向移动图片
	 */
	private void moveBroadcast() {
		// Runs once on the group's next act, because it returns true, and starts a 0.5 s tween of
		// the current card to x 0; the layout action moves its neighbours along.
		group.addAction(new Action() {

			@Override
			public boolean act(float delta) {

				cards[current].addAction(Actions.moveTo(0, 0, 0.5f));
				return true;
			}
		});
		
		// moveTo without a duration jumps at once: page 0 puts the pointer at track x minus 5,
		// page 1 at plus 25, page 2 at plus 55. The next action in the sequence then clears
		// isflip.
		imgPoint.addAction(Actions.sequence(Actions.moveTo(imgPointBG.getX()-5 + current* 30, imgPoint.getY()),new Action() {
			
			@Override
			public boolean act(float delta) {
				isflip = false;
				return true;
			}
		}));
	}


	@Override
	public void initListener() {
		touchArea.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
			
				super.clicked(event, x, y);
			}



		});

		group.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isflip) {
					if (current == 1) {
					} else {
						if (current == 0) {
						}
					}
				}
				super.clicked(event, x, y);
			}

		});
		group.addListener(new ActorGestureListener() {

			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Every release shows the button of the current page and snaps its card back into
				// place, whether a fling or a slow drag changed the page.
				changeButton(current);
				// The gesture detector reports a fling before this touchUp callback, so
				// moveBroadcast snaps to the page fling just chose.
				moveBroadcast();
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				System.out.println(velocityX);
				// A positive velocityX goes back one page and a negative one goes forward, clamped
				// to pages 0 to 2, unless the drag already made that page current (pan then left
				// the current card off its place on the far side). A zero velocity leaves the page
				// unchanged but still sets isflip.
				if (velocityX > 0) {
					if (current != 0 && cards[current].getX() > 0) {
						current--;
					}
				}else{
					if (velocityX < 0 && current!= 2 && cards[current].getX() < 0) {
						current ++;
					}
				}
				isflip = true;
				changeButton(current);
				super.fling(event, velocityX, velocityY, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// Takes as current the highest-index card whose horizontal centre lies within 0 to
				// the group width. For example, with width 400, a card at x -150 with width 400
				// has centre 50 and qualifies. Only that card moves by deltaX.
				isflip = true;
				for (int i = 0; i < cards.length; i++) {
					if (cards[i].getX() + cards[i].getWidth()/2 <= group.getWidth() &&
							cards[i].getX() + cards[i].getWidth() / 2 >= 0 ) {
						current = i;
					}
				}
				cards[current].setX(cards[current].getX() + deltaX);
				
				System.out.println("current" + current);
				super.pan(event, x, y, deltaX, deltaY);
			}

		});

	}

	@Override
	public void initAction() {
		// Scale drops by 0.8, from 1 to 0.2, then grows back to 1 over 0.3 s as the panel opens.
		this.scale(-0.8f);
		this.addAction(Actions.scaleTo(1, 1, 0.3f));
	}
	
}
