/*
 * Carries one boolean, isGo, given at construction and changeable by setGo.
 */
package com.dalvalia.secondoffice.model;

public class GoLook {

    private boolean isGo;

    public GoLook(boolean isGo){
        this.isGo = isGo;
    }

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }
}
