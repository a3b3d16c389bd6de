/*
 * A minimal screen that only builds a LandRewardGroup, centres it and adds it to the top layer;
 * the other UIFrame stages are empty.
 */
package com.sg.valtetra.gameLogic.ultraman.scene;

import com.sg.valtetra.core.util.GLayer;
import com.sg.valtetra.core.util.GScreen;
import com.sg.valtetra.core.util.GStage;
import com.sg.valtetra.gameLogic.ultraman.scene.group.LandRewardGroup;
import com.sg.valtetra.gameLogic.ultraman.scene.util.CoordTools;
import com.sg.valtetra.gameLogic.ultraman.scene.util.UIFrame;

public class TestScreen extends GScreen implements UIFrame{
	private LandRewardGroup lg;
	@Override
	public void initData() {
		
	}

	@Override
	public void initRes() {
	
		
	}

	@Override
	public void initBackground() {
	
	}

	@Override
	public void initFrame() {
		lg=new LandRewardGroup();
		CoordTools.center(lg);
		GStage.addToLayer(GLayer.top, lg);
		
	}

	@Override
	public void initButton() {
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void initAction() {
	
	}

	@Override
	public void init() {
		// Unlike RankUpScreen, this runs every stage unconditionally, with no user-name check.
		initData();
		initRes();
		initBackground();
		initFrame();
		initButton();
		initListener();
		initAction();
	}

	@Override
	public void run() {
	
	}

	@Override
	public void dispose() {
		
	}

}
