/*
 * Holds a list of ListBean entries, each with two int fields, is_note and type, and an optional
 * NoteDataBean carrying a state and a title. The classes only store what their setters receive.
 * Int fields read 0 and note_data reads null when never set.
 */
package com.telterex.dealer.model;

import java.util.List;

public class GxnBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int is_note;
        private int type;
        /**
         * May be null, for example on an entry whose note data was never set, so check it before
         * calling getState or getTitle.
         */
        private NoteDataBean note_data;

        public int getIs_note() {
            return is_note;
        }

        public void setIs_note(int is_note) {
            this.is_note = is_note;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public NoteDataBean getNote_data() {
            return note_data;
        }

        public void setNote_data(NoteDataBean note_data) {
            this.note_data = note_data;
        }

        public static class NoteDataBean {

            private int state;
            private String title;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
