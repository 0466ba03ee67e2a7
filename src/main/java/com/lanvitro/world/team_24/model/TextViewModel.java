package com.lanvitro.world.team_24.model;

/**
 * One heading and HTML body pair of a TextViewListActivity page. An empty title shows no heading.
 */
public class TextViewModel {

    private String title;
    private String desc;

    /**
     * There are no setters, so both values stay fixed once built.
     */
    public TextViewModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
