// Stands in for the content SDK's share dialog (com.bytedance.sdk.dp, shrunk name as the callers name it):
// a dialog listing its share actions through the app's share rows, handing the chosen one to its callback.
package com.bytedance.sdk.dp.proguard.ar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.share.dialog.ShareItemProvider;
import app.share.dialog.ShareListenerHolder;

public class a_2 extends Dialog {

    /** Told of the share action chosen in the dialog. */
    public interface oOOOo0O {
        void a(String action);
    }

    public oOOOo0O ooOooOO0;
    private final String[] actions;

    public a_2(Context context, String... actions) {
        super(context);
        this.actions = actions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareItemProvider list = new ShareItemProvider(getContext(), new ShareListenerHolder(this));
        list.items.addAll(Arrays.asList(actions));
        RecyclerView rows = new RecyclerView(getContext());
        rows.setId(android.R.id.list);
        rows.setLayoutManager(new LinearLayoutManager(getContext()));
        rows.setAdapter(list);
        setContentView(rows);
    }
}
