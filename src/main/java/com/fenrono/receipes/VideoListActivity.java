/*
 * Shows one category's videos from the intent. The "title" extra titles the action bar, and the
 * "list" extra, a serialized list of PlayListVideoModel, feeds PlayListVideoAdapter. The up arrow
 * finishes the activity.
 */
package com.fenrono.receipes;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The videos of one category, from the extras "list" and "title".
 */
public class VideoListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // Guards against a missing action bar before it is used.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The extra comes back as Serializable and the cast is unchecked, so a list of another
        // element type would only fail once an element is used.
        ArrayList<PlayListVideoModel> list = (ArrayList<PlayListVideoModel>) getIntent().getSerializableExtra("list");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new PlayListVideoAdapter(list));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is reported as android.R.id.home; finishing returns to whatever screen started this
        // one.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
