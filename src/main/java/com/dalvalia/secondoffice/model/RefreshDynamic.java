/*
 * Carries one of three updates, picked by constructor: a comment count for a position, a bare
 * refresh flag, or a like count and like state for a position. The flag each constructor sets
 * tells which other fields hold values; the rest keep their defaults, false or 0. No constructor
 * sets id, so it stays 0 until setId is called.
 */
package com.dalvalia.secondoffice.model;

public class RefreshDynamic {
    private boolean isRefreshDynamic;

    private boolean isRefreshComments;
    private int position;
    /** The post's id, so that only a list whose row at position holds that post applies it. */
    private int id;
    private int commentsNum;

    private boolean isRefreshLike;
    private int likeNum;
    private boolean isLikeState;

    /**
     * Told apart from the like constructor only by its missing trailing boolean: new
     * RefreshDynamic(true, 2, 5) sets commentsNum to 5, while new RefreshDynamic(true, 2, 5,
     * false) sets likeNum to 5 and leaves isRefreshComments false.
     */
    public RefreshDynamic(boolean isRefreshComments, int position, int commentsNum) {
        this.isRefreshComments = isRefreshComments;
        this.position = position;
        this.commentsNum = commentsNum;
    }

    public RefreshDynamic(boolean isRefreshDynamic) {
        this.isRefreshDynamic = isRefreshDynamic;
    }

    public RefreshDynamic(boolean isRefreshLike, int position, int likeNum, boolean isLikeState) {
        this.isRefreshLike = isRefreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.isLikeState = isLikeState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRefreshComments() {
        return isRefreshComments;
    }

    public void setRefreshComments(boolean refreshComments) {
        isRefreshComments = refreshComments;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public boolean isRefreshDynamic() {
        return isRefreshDynamic;
    }

    public void setRefreshDynamic(boolean refreshDynamic) {
        isRefreshDynamic = refreshDynamic;
    }

    public boolean isRefreshLike() {
        return isRefreshLike;
    }

    public void setRefreshLike(boolean refreshLike) {
        isRefreshLike = refreshLike;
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
}
