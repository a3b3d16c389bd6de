package com.sg.valtetra.gameLogic.game;

import java.io.DataInputStream;

public class GEnemyData {
	
	private static GEnemyData[] data;
	private boolean isBoss;
	private int model;
	private String shooters;
	private int hp;
	private int score;
	private int crystal;
	private int dropItem;
	
	public static GEnemyData getData(int i){
		return data[i];
	}
	
	/**
	 * Each entry is: boolean isBoss, short model, short length, UTF-8 shooter name, ints hp, score
	 * and crystal, and a byte dropItem. After a read error, the remaining slots are null.
	 */
	public static void loadData(DataInputStream dis){
		try {
			int len = dis.readShort();
			data = new GEnemyData[len];
			for(int i=0; i < len; i++){
				data[i] = new GEnemyData();
				data[i].isBoss = dis.readBoolean();
				data[i].model = dis.readShort();
				byte[] strBuff = new byte[dis.readShort()];
				dis.readFully(strBuff);
				String shooterStr = new String(strBuff, "UTF-8");
				// The literal "Null" means no shooters and is stored as null.
				data[i].shooters = shooterStr.equals("Null") ? null : shooterStr;
				data[i].hp = dis.readInt();
				data[i].score = dis.readInt();
				data[i].crystal = dis.readInt();
				data[i].dropItem = dis.readByte();
			}
			
		} catch (Exception e) {
			System.out.println("read enemy error!");
		}
		
	}

	public int getModel() {
		return model;
	}

	public String getShooters() {
		return shooters;
	}
	public void setShooters(String shooters) {
		this.shooters = shooters;
	}
	public boolean isBoss() {
		return isBoss;
	}

	public int getHp() {
		return hp;
	}

	public int getScore() {
		return score;
	}

	public int getCrystal() {
		return crystal;
	}

	public int getDropItem() {
		return dropItem;
	}
}
