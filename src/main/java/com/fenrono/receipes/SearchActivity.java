/*
 * Searches the category list passed in the "list" extra as the user types. After each change to
 * the text box, a non-empty query rebuilds the results from scratch. Each category whose title
 * matches adds a "Category" row, and each matching video inside any category adds a "Recipe" row,
 * so a video can appear even when its category does not match. An empty box detaches the adapter,
 * leaving the list blank.
 */
package com.fenrono.receipes;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {


    private TextInputEditText searchBox;
    private RecyclerView mRecyclerView;
    private ArrayList<PlayListCategoryModel> intent_list;
    /**
     * Reused across searches and cleared before each rebuild rather than replaced.
     */
    private ArrayList<SearchRowModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchBox = findViewById(R.id.searchBox);
        mRecyclerView = findViewById(R.id.recyclerView);

        // Unchecked cast of the Serializable extra; a missing extra gives null.
        intent_list = (ArrayList<PlayListCategoryModel>) getIntent().getSerializableExtra("list");

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // The untrimmed text is checked, so a query of only spaces still searches.
                // Trimmed, it becomes "", which every title contains, so all categories and videos
                // are listed.
                if (string.length()>0){
                    list.clear();
                    for (PlayListCategoryModel i : intent_list){
                        // Category and video titles are matched against the trimmed, lower-cased
                        // query.
                        if (i.getTitle().toLowerCase().contains(string.toLowerCase().trim())){
                            SearchRowModel model = new SearchRowModel(i.getId(),i.getImage(),"Category",i.getTitle());
                            list.add(model);
                        }
                        for (PlayListVideoModel j : i.getList()){
                            if (j.getTitle().toLowerCase().contains(string.toLowerCase().trim())){
                                SearchRowModel model = new SearchRowModel(j.getId(),j.getThumbnail(),"Recipe",j.getTitle(),j.getDescription());
                                list.add(model);
                            }
                        }
                    }

                    // A new adapter and layout manager are set on every keystroke instead of
                    // notifying an existing adapter.
                    SearchAdapter adapter = new SearchAdapter(list);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    mRecyclerView.setAdapter(adapter);
                }else {
                    mRecyclerView.setAdapter(null);
                }
            }
        });

    }
}
