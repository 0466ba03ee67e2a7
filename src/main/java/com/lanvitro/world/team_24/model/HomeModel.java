/*
 * A serializable item describing one gallery entry or ad slot, which the fragments pass through
 * Bundle arguments. The constructors fill different subsets of fields: name, drawable id, lock
 * state and html for galleries; isAds for ad slots; a drawable id alone; or an asset url with
 * optional text. Fields that are not set keep their defaults, so url is empty and unlock is true
 * unless given. The fragments use an empty url to choose the drawable id.
 */
package com.lanvitro.world.team_24.model;

import com.lanvitro.world.team_24.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {

    private String Name = "";
    private int Image;
    private boolean unlock = true;
    private String url = "";
    private String html = "";
    private boolean isAds = false;
    /**
     * Unlike the other strings, text has no default and stays null unless the two-argument url
     * constructor or setText sets it.
     */
    private String text;

    public HomeModel() {
    }

    public HomeModel(String name, int image, boolean unlock, String html) {
        Name = name;
        Image = image;
        this.unlock = unlock;
        this.html = html;
    }

    public HomeModel(boolean isAds) {
        this.isAds = isAds;
    }

    public HomeModel(int image) {
        Image = image;
    }

    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(String url, String text) {
        this.url = url;
        this.text = text;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * Builds a new list of twelve entries on each call: ten galleries plus two ad slots at indexes
     * 2 and 6. Galleries 1 to 5 are unlocked and 6 to 10 are locked. It uses no state of the
     * instance it is called on.
     */
    public List<HomeModel> getHomeData() {
        List<HomeModel> homeModelList = new ArrayList<>();
        homeModelList.add(new HomeModel("Gallery 1", R.drawable.screenshot01, true, ""));
        homeModelList.add(new HomeModel("Gallery 2", R.drawable.screenshot02, true, ""));
        homeModelList.add(new HomeModel(true));
        homeModelList.add(new HomeModel("Gallery 3", R.drawable.screenshot03, true, ""));
        homeModelList.add(new HomeModel("Gallery 4", R.drawable.screenshot04, true, ""));
        homeModelList.add(new HomeModel("Gallery 5", R.drawable.screenshot05, true, ""));
        homeModelList.add(new HomeModel(true));
        homeModelList.add(new HomeModel("Gallery 6", R.drawable.screenshot06, false, ""));
        homeModelList.add(new HomeModel("Gallery 7", R.drawable.screenshot07, false, ""));
        homeModelList.add(new HomeModel("Gallery 8", R.drawable.screenshot08, false, ""));
        homeModelList.add(new HomeModel("Gallery 9", R.drawable.screenshot09, false, ""));
        homeModelList.add(new HomeModel("Gallery 10", R.drawable.screenshot10, false, ""));

        return homeModelList;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }
}
