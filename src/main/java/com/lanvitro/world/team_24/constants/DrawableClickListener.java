/*
 * Callback that reports which side's drawable of a view was clicked.
 */
package com.lanvitro.world.team_24.constants;

public interface DrawableClickListener {
    public static enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT};
    public void onClick(DrawablePosition target);
}
