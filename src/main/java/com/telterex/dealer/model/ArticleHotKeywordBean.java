/*
 * Wrapper around a single list of HotkeyWords entries, null until set.
 */
package com.telterex.dealer.model;

import java.util.List;

public class ArticleHotKeywordBean {

    private List<HotkeyWords> list;

    public List<HotkeyWords> getList() {
        return list;
    }

    public void setList(List<HotkeyWords> list) {
        this.list = list;
    }
}
