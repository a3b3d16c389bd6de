/*
 * Debug output: each message goes to standard output as one line.
 */
package com.sg.valtetra;

/** 调试输出 */
public class MyLog {

	public static void Log(String msg) {
		System.out.println(msg);
	}
}
