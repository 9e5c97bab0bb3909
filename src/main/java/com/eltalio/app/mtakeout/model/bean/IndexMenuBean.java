/*
 * Holds a single boolean selection flag, fixed at construction and changeable afterwards through
 * setChoice.
 */
package com.eltalio.app.mtakeout.model.bean;

public class IndexMenuBean {
    private boolean isChoice;
    public IndexMenuBean(boolean isChoice){
        this.isChoice=isChoice;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }
}
