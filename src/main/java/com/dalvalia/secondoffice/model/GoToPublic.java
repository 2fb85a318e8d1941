/*
 * Carries one boolean, isGo, fixed by the constructor and changeable afterward by setGo.
 */
package com.dalvalia.secondoffice.model;

public class GoToPublic {

    private boolean isGo;

    public GoToPublic(boolean isGo){
        this.isGo = isGo;
    }

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }
}
