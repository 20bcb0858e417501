// Stand-in for the push wrapper com.gxx.pushlibrary, not served by any registry: only the members this app calls.
package com.gxx.pushlibrary.rom.jiguang;

import android.app.Application;
import android.os.Bundle;

import com.gxx.pushlibrary.rom.BasePushTargetInit;

import java.util.ArrayList;
import java.util.Set;

/**
 * The JPush channel. It keeps the alias and tags it is given and reports each change as
 * ACTION_RECEIVE_ALIAS (extras: operation, sequence, alias / tags).
 */
public class JPushInit extends BasePushTargetInit {

    private String alias;
    private Set<String> tags;

    public JPushInit(Application application) {
        super(application);
    }

    public void setAlias(String alias, int sequence) {
        this.alias = alias;
        Bundle values = new Bundle();
        values.putInt("sequence", sequence);
        values.putString("alias", alias);
        report(ACTION_RECEIVE_ALIAS, "setAlias", values);
    }

    /** Drops the alias kept so far. */
    public void deleteAlias(int sequence) {
        Bundle values = new Bundle();
        values.putInt("sequence", sequence);
        values.putString("alias", alias);
        this.alias = null;
        report(ACTION_RECEIVE_ALIAS, "deleteAlias", values);
    }

    public void setTags(int sequence, Set<String> tags) {
        this.tags = tags;
        Bundle values = new Bundle();
        values.putInt("sequence", sequence);
        values.putStringArrayList("tags", new ArrayList<>(tags));
        report(ACTION_RECEIVE_ALIAS, "setTags", values);
    }
}
