/*
 * Keeps a queue of purchase codes in memory, mirrored in the "zx" preferences under keys item0,
 * item1 and so on. addData appends a code and writes it under item(size-1). initData reloads the
 * queue, and readData replays each queued code to GMessage as a success, then empties both stores.
 * initData must run first, because shPreferences is null until then.
 */
package com.sg.ixvotia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.utils.Array;
import com.sg.valtetra.GMessage;

public class SharePreSave {
	
	private static SharedPreferences shPreferences;
	private static Array<String> list = new Array<String>();
	public static void initData(Context context){
		shPreferences = context.getSharedPreferences("zx",
				Context.MODE_PRIVATE);
		
		// Assumes the keys run without gaps from item0; a missing key loads as "".
		for (int i = 0; i < shPreferences.getAll().size(); i++) {
			list.add(shPreferences.getString("item"+i, ""));
		}
	}
	
	private static void saveOneData(){
		int i=list.size-1;
		SharedPreferences.Editor editor = shPreferences.edit();
		editor.putString("item"+i,list.get(i));
		editor.commit();
		Log.i("zx","item"+i);
	}
	
	private static void removeOneData(int i){
		SharedPreferences.Editor editor = shPreferences.edit();
		editor.remove("item"+i);
		// clear after remove erases every key in the file, not only item i.
		editor.clear();
		editor.commit();
	}
	
	public static void readData(){
		System.out.println("list.size:"+list.size);
		if(list!=null){
			if(list.size>0){
				SharedPreferences.Editor editor = shPreferences.edit();
				for (int i = 0; i<list.size; i++) {
					editor.remove("item"+getItemId(list.get(i)));
					GMessage.setPayIndex(getItemId(list.get(i)));
					GMessage.sendSuccess();
				}
				list.clear();
				editor.clear();
				editor.commit();	
				return ;
			}
		}
	}
	
	/**
	 * Linear search of payCode_mm that returns -1 when the code is not found.
	 */
	private static int getItemId(String paycode){
		int id=-1;
		for (int i = 0; i < GMessage.payCode_mm.length; i++) {
			if(paycode.equals(GMessage.payCode_mm[i]))
				return i;
		}
		return id;
	}

	public static void addData(String paycode){
		list.add(paycode);
		System.out.println("list:"+list.size);
		saveOneData();
		System.out.println("paycode:"+paycode);
	}
	
	public static void removeData(int i){
		removeOneData(i);
		// Empties the whole in-memory queue, not only entry i.
		list.clear();
	}
	
	public static int getListSize(){
		return list.size;
	}
}
