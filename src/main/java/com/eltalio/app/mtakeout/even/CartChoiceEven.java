/*
 * Event carrying one click flag, set at construction and readable or changeable later.
 */
package com.eltalio.app.mtakeout.even;

public class CartChoiceEven {
    boolean isClick;

    public CartChoiceEven(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
