package com.eltalio.app.mtakeout.news1.bean;

/**
 * One candidate spec of a bundle slot with its position in the list, as RecyAdapter shows it.
 */
public class PersonrvType {

    /**
     * The spec's position in the list as the caller gives it; nothing here checks it against the
     * list size.
     */
    private int id;
    private Personrv1Bean.CandidateProdSpecListBean bean;

    /**
     * Keeps the bean by reference, so later changes to it show through this wrapper.
     */
    public PersonrvType(int id, Personrv1Bean.CandidateProdSpecListBean bean) {
        this.id = id;
        this.bean = bean;
    }

    public int getId() {
        return id;
    }

    public Personrv1Bean.CandidateProdSpecListBean getBean() {
        return bean;
    }
}
