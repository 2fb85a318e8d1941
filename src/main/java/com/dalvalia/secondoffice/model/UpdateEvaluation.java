/*
 * Carries one boolean refresh flag, fixed when the object is built and changeable afterward
 * through setRefreshEvaluation. It holds no other state.
 */
package com.dalvalia.secondoffice.model;

public class UpdateEvaluation {

    private boolean isRefreshEvaluation;

    public UpdateEvaluation(boolean isRefreshEvaluation){
        this.isRefreshEvaluation = isRefreshEvaluation;
    }

    public boolean isRefreshEvaluation() {
        return isRefreshEvaluation;
    }

    public void setRefreshEvaluation(boolean refreshEvaluation) {
        isRefreshEvaluation = refreshEvaluation;
    }
}
