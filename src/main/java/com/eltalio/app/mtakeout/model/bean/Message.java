/*
 * Holds the parsed message-center answer: a code, a message and a list of entries, each with
 * title, content, notification status, issue and interaction dates and an id. Entries compare by
 * id in descending order, so sorting the list by natural order puts the highest id first. Plain
 * getters and setters carry the rest.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Message center response; MessgaeBean entries sort by id, highest (newest) first.
 */
public class Message {

    private int code;
    private String msg;
    private List<MessgaeBean> messgae;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MessgaeBean> getMessgae() {
        return messgae;
    }

    public void setMessgae(List<MessgaeBean> messgae) {
        this.messgae = messgae;
    }

    public static class MessgaeBean implements Serializable, Comparable<MessgaeBean> {

        private String title;
        private String content;
        private String notiStatus;
        private String issueDate;
        private int id;
        private String interactionDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNotiStatus() {
            return notiStatus;
        }

        public void setNotiStatus(String notiStatus) {
            this.notiStatus = notiStatus;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInteractionDate() {
            return interactionDate;
        }

        public void setInteractionDate(String interactionDate) {
            this.interactionDate = interactionDate;
        }

        @Override
        public int compareTo(MessgaeBean another) {
            // Compares the other id against this one, which reverses the natural order without the
            // overflow that subtracting ids could cause; e.g. this id 3 and other id 7 give
            // Integer.compare(7, 3) = 1, so 7 sorts before 3, and equal ids give 0.
            return Integer.compare(another.id, id);
        }
    }
}
