/*
 * Carries one boolean, isGo, set by the constructor and changeable by setGo.
 */
package com.dalvalia.secondoffice.model;

public class ViewpagerGo {
    private boolean isGo;


    public ViewpagerGo(boolean isGo){
        this.isGo = isGo;
    }

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }
}
