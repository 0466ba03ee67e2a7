package com.lanvitro.world.team_24.model;

import com.lanvitro.world.team_24.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the menu lists. Serializable so Hawk can store whole lists with their unlock flags.
 */
public class MenuModel implements Serializable {

    /**
     * Texts start as empty strings rather than null, so the search in FirstFragment can read the
     * main text of an ad slot too.
     */
    private String mainText = "";
    private String subText = "";
    /**
     * A drawable resource id; it stays 0 when the text constructor is used.
     */
    private int image;
    /**
     * True by default, so the no-argument and ad constructors give unlocked rows.
     */
    private boolean unlock = true;
    /**
     * The 1-based number sent to MenuTextDetailActivity; FirstFragment renumbers it on each view.
     */
    private int index;
    private boolean isAds = false;

    /**
     * getMenus and getMenus2 are instance methods, so callers need an instance; this one holds no
     * data of its own.
     */
    public MenuModel() {
    }

    public MenuModel(String mainText, String subText, boolean unlock) {
        this.mainText = mainText;
        this.subText = subText;
        this.unlock = unlock;
    }

    /**
     * subText stays the empty string here.
     */
    public MenuModel(String mainText, int image, boolean unlock) {
        this.mainText = mainText;
        this.image = image;
        this.unlock = unlock;
    }

    /**
     * Marks a list slot as a native ad entry.
     */
    public MenuModel(boolean isAds) {
        // The texts stay empty, image stays 0 and unlock stays true; only isAds tells this entry
        // apart.
        this.isAds = isAds;
    }

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }

    public int getImage() {
        return image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public int getIndex() {
        return index;
    }

    /**
     * No constructor sets it, so it is 0 until this is called.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isAds() {
        return isAds;
    }

    /**
     * The text menus of FirstFragment. The ad marker sits at list position 2; chapters 1 to 4
     * start unlocked and 5 to 7 locked.
     */
    public List<MenuModel> getMenus() {
        // A new list on each call, so changing one list leaves the next call's defaults untouched.
        List<MenuModel> menuModelList = new ArrayList<>();
        menuModelList.add(new MenuModel("Chapter 1", "Getting started", true));
        menuModelList.add(new MenuModel("Chapter 2", "First steps", true));
        // Eight entries, seven of them chapters: because of the ad slot, Chapter 3 sits at list
        // position 3.
        menuModelList.add(new MenuModel(true));
        menuModelList.add(new MenuModel("Chapter 3", "Colours and shapes", true));
        menuModelList.add(new MenuModel("Chapter 4", "Light and shade", true));
        menuModelList.add(new MenuModel("Chapter 5", "Small details", false));
        menuModelList.add(new MenuModel("Chapter 6", "Putting it together", false));
        menuModelList.add(new MenuModel("Chapter 7", "Final touches", false));

        return menuModelList;
    }

    /**
     * The picture menus of SecondFragment. The ad marker sits at list position 2; topics 1 to 4
     * start unlocked and 5 to 7 locked.
     */
    public List<MenuModel> getMenus2() {
        List<MenuModel> menuModelList = new ArrayList<>();
        menuModelList.add(new MenuModel("Topic 1", R.drawable.screenshot01, true));
        menuModelList.add(new MenuModel("Topic 2", R.drawable.screenshot02, true));
        menuModelList.add(new MenuModel(true));
        menuModelList.add(new MenuModel("Topic 3", R.drawable.screenshot03, true));
        menuModelList.add(new MenuModel("Topic 4", R.drawable.screenshot04, true));
        menuModelList.add(new MenuModel("Topic 5", R.drawable.screenshot05, false));
        menuModelList.add(new MenuModel("Topic 6", R.drawable.screenshot06, false));
        menuModelList.add(new MenuModel("Topic 7", R.drawable.screenshot07, false));

        return menuModelList;
    }
}
