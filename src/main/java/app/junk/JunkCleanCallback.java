/*
 * Holds the junk activity as a group-selection listener for JunkExpandableAdapter; it stores the
 * activity and defines no further behaviour.
 */
package app.junk;

import com.obtevo.dailycleaner.junk.JunkActivity;

import c.d.a.m.junk.JunkExpandableAdapter;

public final class JunkCleanCallback implements JunkExpandableAdapter.OnGroupSelectedListener {

    public final JunkActivity activity;


    public JunkCleanCallback(JunkActivity activity) {
        this.activity = activity;
    }

}
