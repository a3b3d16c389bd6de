/*
 * Holds bullet definitions read from the bullet section of the data pack, in stream order, looked
 * up by index through getData.
 */
package com.sg.valtetra.gameLogic.game;

import java.io.DataInputStream;

public class GBulletData {
	
	private static GBulletData[] data;
	
	private int type;
	private int hitX, hitY;
	private int hitW, hitH;
	private String animation;
	private boolean rotate;
	private boolean canHit;
	private int power;
	
	/**
	 * An index outside the loaded range throws ArrayIndexOutOfBoundsException.
	 */
	public static GBulletData getData(int i){
		return data[i];
	}
	
	/**
	 * Each record is a byte type, a short-prefixed UTF-8 animation name, four shorts for the hit
	 * box x, y, w and h, booleans rotate and canHit, and a short power; after a read error only a
	 * message prints and the slots not yet filled stay null.
	 */
	public static void loadData(DataInputStream dis){
		try {
			int len = dis.readShort();
			data = new GBulletData[len];
			for(int i=0; i < len; i++){
				data[i] = new GBulletData();
				data[i].type = dis.readByte();
				byte[] strBuff = new byte[dis.readShort()];
				dis.readFully(strBuff);
				data[i].animation = new String(strBuff, "UTF-8");
				data[i].hitX = dis.readShort();
				data[i].hitY = dis.readShort();
				data[i].hitW = dis.readShort();
				data[i].hitH = dis.readShort();
				data[i].rotate = dis.readBoolean();
				data[i].canHit = dis.readBoolean();
				data[i].power = dis.readShort();
			}
			
		} catch (Exception e) {
			System.out.println("read bullet error!");
		}
		
	}
	
	public int getType() {
		return type;
	}

	public int getHitX() {
		return hitX;
	}

	public int getHitY() {
		return hitY;
	}

	public int getHitW() {
		return hitW;
	}

	public int getHitH() {
		return hitH;
	}

	public String getAnimation() {
		return animation;
	}

	public boolean isRotate() {
		return rotate;
	}

	public boolean isCanHit() {
		return canHit;
	}

	public int getPower() {
		return power;
	}
}
