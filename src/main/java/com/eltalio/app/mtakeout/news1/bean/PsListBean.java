/*
 * Serializable wrapper around a list of PsBean, which stays null until setPsBeanList is called.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;
import java.util.List;

public class PsListBean implements Serializable{


    private List<PsBean> psBeanList ;

    public List<PsBean> getPsBeanList() {
        return psBeanList;
    }

    public void setPsBeanList(List<PsBean> psBeanList) {
        this.psBeanList = psBeanList;
    }
}
