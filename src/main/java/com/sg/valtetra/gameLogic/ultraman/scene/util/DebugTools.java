/*
 * Prints tagged debug lines to standard output, only while isDebug is true.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

public class DebugTools {
public static boolean isDebug=false;
private static String[] labs={"!!!!!!!!!!","_________","-----------","**************","############","@@@@@@@@@@@@@@"};
private static DebugTools tool=new DebugTools();
private DebugTools(){
	
}
public static void log(int lab,String info){
	  if(isDebug){
		 // Out-of-range tags fall back to the first entry of labs.
		 System.out.println((labs[(lab<0||lab>=labs.length?0:lab)])+" : "+info);
	  }
}

}
