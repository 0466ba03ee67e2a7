/*
 * Static key-value accessors over Hawk persistent storage, where each setter and getter pair
 * writes and reads one constant key. The string getters default to an empty string and the splash
 * flag defaults to false, while the home and menu lists return null until they are set. The
 * auto-interstitial date getter stores the current time on its first read, so that first call
 * fixes the start date. The limit and count getters give null until their setters run.
 */
package com.lanvitro.world.team_24.localData;

import com.orhanobut.hawk.Hawk;
import com.lanvitro.world.team_24.model.HomeModel;
import com.lanvitro.world.team_24.model.MenuModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDataSource {

    private static final String STARTAPP_DEVID = "STARTAPP_DEVID";
    public static void setStartappDevid(String ids) {
        Hawk.put(STARTAPP_DEVID, ids);
    }
    public static String getStartappDevid() {
        return Hawk.get(STARTAPP_DEVID, "");
    }


    private static final String STARTAPP_ID = "STARTAPP_ID_V2";
    public static void setStartappId(String ids) {
        Hawk.put(STARTAPP_ID, ids);
    }
    public static String getStartappId() {
        return Hawk.get(STARTAPP_ID, "");
    }


    private static final String SPLASH_ADS = "SPLASH_ADS";
    public static void setSplashAds(boolean ads) {
        Hawk.put(SPLASH_ADS, ads);
    }
    public static boolean getSplashAds() {
        return Hawk.get(SPLASH_ADS, false);
    }


    private static final String HOME = "HOME_v1";
    public static void setHome(List<HomeModel> home) {
        Hawk.put(HOME, home);
    }
    public static List<HomeModel> getHome() {
        return Hawk.get(HOME, null);
    }


    private static final String MENU = "MENU_V1";
    public static void setMenu(List<MenuModel> menuModels){
        Hawk.put(MENU, menuModels);
    }

    /**
     * Returns null both when the key was never set and when it holds null, so callers must handle
     * null.
     */
    public static List<MenuModel> getMenu(){
        if(Hawk.get(MENU) == null) {
            return null;
        }else{
            return Hawk.get(MENU, null);
        }
    }


    private static final String MENU2 = "MENU2_V1";
    public static void setMenu2(List<MenuModel> menuModels){
        Hawk.put(MENU2, menuModels);
    }

    public static List<MenuModel> getMenu2(){
        if(Hawk.get(MENU2) == null) {
            return null;
        }else{
            return Hawk.get(MENU2, null);
        }
    }


    private static final String AUTO_INTERS_DATE = "AUTO_INTERS_DATE";
    public static void setAutoIntersDate(Date date) {
        Hawk.put(AUTO_INTERS_DATE, date);
    }

    /**
     * When no date is stored, this writes the current time and returns it. For example, a first
     * read at noon stores noon, and every later read returns noon until setAutoIntersDate replaces
     * it.
     */
    public static Date getAutoIntersDate() {
        if (Hawk.get(AUTO_INTERS_DATE) == null) {
            Hawk.put(AUTO_INTERS_DATE, Calendar.getInstance().getTime());
        }
        return Hawk.get(AUTO_INTERS_DATE);
    }


    private static final String AUTO_INTERS_LIMIT = "AUTO_INTERS_LIMIT";
    public static void setAutoIntersLimit(Integer limit) {
        Hawk.put(AUTO_INTERS_LIMIT, limit);
    }

    /**
     * Returns null, not 0, when no limit was stored; unboxing the result into an int would then
     * throw.
     */
    public static Integer getAutoIntersLimit() {
        return Hawk.get(AUTO_INTERS_LIMIT);
    }


    private static final String AUTO_INTERS_COUNT = "AUTO_INTERS_COUNT";
    public static void setAutoIntersCount(Integer count) {
        Hawk.put(AUTO_INTERS_COUNT, count);
    }

    public static Integer getAutoIntersCount() {
        return Hawk.get(AUTO_INTERS_COUNT);
    }

}
