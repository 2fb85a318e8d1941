/*
 * Carries one boolean, set at construction and changeable by setRefreshDynamic. There is no
 * no-argument constructor, so the value must always be supplied.
 */
package com.dalvalia.secondoffice.model;

public class UpdateDynamic {
    private boolean isRefreshDynamic;

    public UpdateDynamic(boolean isRefreshDynamic){
        this.isRefreshDynamic = isRefreshDynamic;
    }

    public boolean isRefreshDynamic() {
        return isRefreshDynamic;
    }

    public void setRefreshDynamic(boolean refreshDynamic) {
        isRefreshDynamic = refreshDynamic;
    }
}
