/*
 * Carries one boolean, isUpdate, given to the constructor and changeable through setUpdate.
 */
package com.dalvalia.secondoffice.model;

public class UpdateVipInfo {

    private boolean isUpdate;

    public UpdateVipInfo(boolean isUpdate){
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

}
