/*
 * Holds the achievement table read from the data pack, together with each entry's completed and
 * award-claimed flags, which are saved apart from the table. loadData fills a 100-slot array: it
 * reads name, info, award type and award amount for the first length entries, swaps some fixed
 * phrases in the texts, and leaves the other slots as empty objects. complete marks an entry done
 * and shows it, and addAward pays out its reward once. Saved flags are split: slots 0 to 29 go
 * through readAchieveData and writeAchieveData, and the rest through the Ex pair, which falls back
 * to false if the stream runs out.
 */
package com.sg.valtetra.gameLogic.game;

import com.sg.valtetra.core.util.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GAchieveData {
	
	/**
	 * Has 100 slots after loadData, while length holds the count of entries read from the stream.
	 */
	private static GAchieveData[] data;
	private static int length;
	private String name;
	private String info;
	private byte quality;
	private boolean completed;
	private boolean award;
	private int awardType;
	private int awardNum;
	
	/**
	 * String.replace changes every occurrence, not only the first.
	 */
	public static String replace(String sourcestr,String oldstr,String newstr){
		return sourcestr.replace(oldstr, newstr);
	}
 
	public static void loadData(DataInputStream dis){
		
		try {
			length = dis.readShort();
			// Every slot gets an object, so the loops over data.length below see no null when the
			// read succeeds.
			data = new GAchieveData[100];
			for(int i=0; i < data.length; i++){
				data[i] = new GAchieveData();
				if(i < length){
					// Each string is a short byte count followed by that many UTF-8 bytes.
					byte[] strBuff = new byte[dis.readShort()];
					dis.readFully(strBuff);
					data[i].name = new String(strBuff, "UTF-8");
					
					if(data[i].name.indexOf("大杀特杀") >= 0){
						data[i].name = replace(data[i].name, "大杀特杀", "无人能挡");
					}
					if(data[i].name.indexOf("杀敌如麻")>=0){
						data[i].name = replace(data[i].name, "杀敌如麻", "主宰战场");
					}
					if(data[i].name.indexOf("超神杀戮") >= 0){
						data[i].name = replace(data[i].name, "超神杀戮", "超神强者");
					}
					strBuff = new byte[dis.readShort()];
					dis.readFully(strBuff);
					data[i].info = new String(strBuff, "UTF-8");
					if(data[i].info.indexOf("死亡") >= 0){
						data[i].info = replace(data[i].info, "死亡", "阵亡");
					}
					if(data[i].info.indexOf("杀敌") >= 0){
						data[i].info = replace(data[i].info, "杀敌", "击破");
					}
					if(data[i].info.indexOf("BOSS") >= 0){
						data[i].info = replace(data[i].info, "BOSS", "首领");
					}
					data[i].awardType = dis.readByte();
					data[i].awardNum = dis.readShort();
				}
			}
			
		} catch (Exception e) {
			// A failed read only prints; slots from the failing index on stay null, and length
			// keeps the value already read.
			System.out.println("read achieve error!");
		}
		
	}

	public static GAchieveData getData(int id){
		return data[id];
	}

	public static int getDataLength(){
		return length;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Counts over all 100 slots, not just the first length.
	 */
	public static int getCompletedCount(){
		int num = 0;
		for(int i=0; i < data.length; i++){
			if(data[i].isCompleted()){
				num++;
			}
		}
		return num;
	}
	public String getInfo() {
		return info;
	}
	
	public byte getQuality() {
		return quality;
	}

	public boolean isCompleted() {
		return completed;
	}
	
	public void setIsCompleted(boolean completed){
		this.completed = completed;
	}

	public boolean isAward() {
		return award;
	}
	
	/**
	 * Setting award before paying makes repeat calls pay nothing; types 0, 3, 4 and 5 add to
	 * crystal, shield, life and bomb, e.g. type 4 with awardNum 2 adds two lives, and any other
	 * type is marked claimed with no payout.
	 */
	public void addAward(){
		if(!this.award){
			this.award = true;
			switch(this.awardType){
			case 0:
				GPlayData.addCrystal(awardNum);
				break;
			case 3:
				GPlayData.setShield(GPlayData.getShield() + awardNum);
				break;
			case 4:
				GPlayData.setLife(GPlayData.getLife() + awardNum);
				break;
			case 5:
				GPlayData.setBomb(GPlayData.getBomb() + awardNum);
				break;
			}
			
		}
	}
	
	/**
	 * Uses the same type mapping as addAward; any other type gives an empty string.
	 */
	public String getAwardInfo(){
		String info = "";
		switch(this.awardType){
		case 0:
			info = GStrRes.crystal.get() + awardNum;
			break;
		case 3:
			info = GStrRes.shield.get() + awardNum;
			break;
		case 4:
			info = GStrRes.life.get() + awardNum;
			break;
		case 5:
			info = GStrRes.bomb.get() + awardNum;
			break;
		}
		return info;
	}
	
	/**
	 * Does nothing once the entry is completed, so drawAch runs at most once per achievement.
	 */
	public static void complete(int id){
		if(!data[id].isCompleted()){
			data[id].completed = true;
			// achievements 19..27 also update record 0
			if (id == 19 || id == 20 || id == 21 || id == 22 || id == 23
					|| id == 24 || id == 25 || id == 26 || id == 27)
			{
				GRecord.writeRecord(0, null);
			}
			GUITools.drawAch(id);
		}
	}
	
	public int getAwardType() {
		return awardType;
	}

	public int getAwardNum() {
		return awardNum;
	}

	/**
	 * Counts completed entries whose reward has not been claimed.
	 */
	public static int getAwardCount(){
		int num=0;
		for(int i=0; i < data.length; i++){
			if(data[i].isCompleted() && !data[i].isAward()){
				num++;
			}
		}
		return num;
	}

	/**
	 * Reads completed then award for slots 0 to 29, the same order writeAchieveData writes them.
	 */
	public static void readAchieveData(DataInputStream dis) throws IOException{
		GAchieveData dat;
		for(int i=0; i < 30; i++){
			dat = data[i];
			dat.completed = dis.readBoolean();
			dat.award = dis.readBoolean();
		}
	}
	
	public static void writeAchieveData(DataOutputStream dos) throws IOException{
		GAchieveData dat;
		for(int i=0; i < 30; i++){
			dat = data[i];
			dos.writeBoolean(dat.completed);
			dos.writeBoolean(dat.award);
		}
	}
	
	/**
	 * Covers slots 30 to 99; each read is guarded, so a stream that ends early leaves the
	 * remaining flags false.
	 */
	public static void readAchieveDataEx(DataInputStream dis) throws IOException{
		GAchieveData dat;
		for(int i=30; i < data.length; i++){
			dat = data[i];
			try{
				dat.completed = dis.readBoolean();
			}catch(Exception e){
				dat.completed = false;
			}
			try{
				dat.award = dis.readBoolean();
			}catch(Exception e){
				dat.award = false;
			}
		}
	}
	
	public static void writeAchieveDataEx(DataOutputStream dos) throws IOException{
		GAchieveData dat;
		for(int i=30; i < data.length; i++){
			dat = data[i];
			dos.writeBoolean(dat.completed);
			dos.writeBoolean(dat.award);
		}
	}
}
