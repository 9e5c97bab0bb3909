/*
 * Holds the FAQ list with a code and no msg. Each entry pairs a question with its answer text in
 * content, and the list is null rather than empty when the reply leaves it out.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * getFreqAskedQuestList answer: the frequently asked questions with their answers.
 */
public class QuestList {

    private int code;
    private List<FreqAskedQuestListBean> freqAskedQuestList;

    public int getCode() {
        return code;
    }

    public List<FreqAskedQuestListBean> getFreqAskedQuestList() {
        return freqAskedQuestList;
    }

    public static class FreqAskedQuestListBean {

        private String question;
        private String content;

        public String getQuestion() {
            return question;
        }

        public String getContent() {
            return content;
        }
    }
}
