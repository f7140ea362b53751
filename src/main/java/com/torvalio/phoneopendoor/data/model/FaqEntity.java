/*
 * Getter-only holder of question/answer pairs in the order they were filled in; list is null until
 * filled.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * Common questions with their answers.
 */
public class FaqEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
