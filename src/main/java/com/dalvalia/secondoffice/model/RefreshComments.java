/*
 * Carries one of two updates, chosen by constructor: a like change with a position, a like count
 * and a like state, or a bare flag asking for comments to be refreshed.
 */
package com.dalvalia.secondoffice.model;

public class RefreshComments {


    private boolean isRefreshComments;

    private boolean isRefreshLike;
    private int position;
    private int likeNum;
    private boolean isLikeState;

    /**
     * Leaves isRefreshComments false. Check isRefreshLike before reading position, because the
     * other constructor leaves position at 0, which cannot be told apart from a real first
     * position.
     */
    public RefreshComments(boolean isRefreshLike, int position, int likeNum, boolean isLikeState) {
        this.isRefreshLike = isRefreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.isLikeState = isLikeState;
    }

    public RefreshComments(boolean isRefreshComments) {
        this.isRefreshComments = isRefreshComments;
    }

    public boolean isRefreshLike() {
        return isRefreshLike;
    }

    public void setRefreshLike(boolean refreshLike) {
        isRefreshLike = refreshLike;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLikeState() {
        return isLikeState;
    }

    public void setLikeState(boolean likeState) {
        isLikeState = likeState;
    }

    public boolean isRefreshComments() {
        return isRefreshComments;
    }

    public void setRefreshComments(boolean refreshComments) {
        isRefreshComments = refreshComments;
    }
}
