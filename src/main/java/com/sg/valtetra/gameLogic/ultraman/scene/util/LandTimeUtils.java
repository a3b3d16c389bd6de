/*
 * Tracks a daily login streak in static fields: the year and day of the last counted login, and
 * the length of the current run. All three start at 0, so the first call starts a new streak.
 */
package com.sg.valtetra.gameLogic.ultraman.scene.util;

import java.util.Calendar;

public class LandTimeUtils {
    public static int lastLandYear = 0;
    public static int lastLandDayOfYear = 0;
    public static int numContinuousLand = 0;

    /**
     * Returns 0 if today was already counted; otherwise it counts today, adding one when the last
     * login was yesterday and resetting to 1 when not. Stepping back a day also rolls the year
     * back, so day 1 matches a last login on the final day of the year before.
     */
    public static int getNumContinuousLand(){
        Calendar today = Calendar.getInstance();
        System.out.println("lastLandDayOfYear:" + lastLandDayOfYear);
        System.out.println("today:" + today.get(Calendar.DAY_OF_YEAR));
        if (lastLandDayOfYear == today.get(Calendar.DAY_OF_YEAR) && lastLandYear == today.get(Calendar.YEAR)){//今天已经登录奖励
            System.out.println("今天已经领取奖励");
            return 0;
        }
        today.add(Calendar.DAY_OF_YEAR, -1);//获得昨天
        int yesterdayLandDayOfYear = today.get(Calendar.DAY_OF_YEAR);
        int yesterdayLandYear = today.get(Calendar.YEAR);
        System.out.println("yesterdayLandDayOfYear:" + today.get(Calendar.DAY_OF_YEAR));
        if(lastLandDayOfYear == yesterdayLandDayOfYear && lastLandYear == yesterdayLandYear){//连续登录
            // Undoes the step back so that today's date is stored.
            today.add(Calendar.DAY_OF_YEAR, +1);
            lastLandDayOfYear = today.get(Calendar.DAY_OF_YEAR);
            lastLandYear = today.get(Calendar.YEAR);
            numContinuousLand ++;
            System.out.println("连续登录:"+numContinuousLand);
        } else {//中断登录
            today.add(Calendar.DAY_OF_YEAR, +1);
            lastLandDayOfYear = today.get(Calendar.DAY_OF_YEAR);
            lastLandYear = today.get(Calendar.YEAR);
            numContinuousLand = 1;
            System.out.println("没有连续登录");
        }
        return numContinuousLand;

    }

    public static void main(String[] args) {
        getNumContinuousLand();

    }

}
