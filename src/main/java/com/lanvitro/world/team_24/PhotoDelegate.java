/*
 * Single callback that a hosting screen implements to handle a close request.
 */
package com.lanvitro.world.team_24;

public interface PhotoDelegate {
    void onClickClose();
}
