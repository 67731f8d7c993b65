/*
 * Builds a fixed three-category catalogue in memory and shows it through PlayListCategoryAdapter.
 * The search menu item sends that same list whole as the "list" extra to SearchActivity, so search
 * runs over exactly what the home screen shows. The favourites item starts its screen with no
 * extras.
 */
package com.fenrono.receipes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen: the recipe categories, with search and favourites in the toolbar.
 */
public class TestingActivity extends AppCompatActivity {

    /**
     * Kept as a field so the search item can pass it on; ArrayList and both model classes are
     * Serializable, which putExtra needs.
     */
    private ArrayList<PlayListCategoryModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // Rebuilt on every onCreate, so the catalogue never depends on saved state.
        list = catalogue();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new PlayListCategoryAdapter(list));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.testing_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class).putExtra("list", list));
        } else if (item.getItemId() == R.id.favourites) {
            startActivity(new Intent(this, FavouriteActivity.class));
        }
        // Delegating after the match lets the superclass handle any other item, such as ones it
        // owns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The recipes shipped with the app. The video ids are placeholders for the channel's own.
     */
    private static ArrayList<PlayListCategoryModel> catalogue() {
        // Positions matter to the tests: Breakfast, Soups and Chicken sit at 0 to 2, each with
        // three videos in the listed order, and search results follow the same order.
        return new ArrayList<>(Arrays.asList(
                category("1", R.drawable.cat_breakfast, "Breakfast",
                        video("pancakes001", "Fluffy Pancakes", "Soft pancakes in 15 minutes."),
                        video("omelette001", "Masala Omelette", "Eggs with onion and chilli."),
                        video("oatsjar0001", "Overnight Oats", "Oats soaked in milk overnight.")),
                category("2", R.drawable.cat_soups, "Soups",
                        video("tomatosoup1", "Tomato Soup", "Roasted tomatoes and basil."),
                        video("chknoodle01", "Chicken Noodle Soup", "Chicken, noodles and carrots."),
                        video("lentilsoup1", "Lentil Soup", "Red lentils with cumin.")),
                category("3", R.drawable.cat_chicken, "Chicken",
                        video("butterchkn1", "Butter Chicken", "A creamy tomato sauce."),
                        video("biryani0001", "Chicken Biryani", "Layered rice and chicken."),
                        video("grillsalad1", "Grilled Chicken Salad", "With a lemon dressing."))));
    }

    private static PlayListCategoryModel category(String id, int image, String title, PlayListVideoModel... videos) {
        // Copies the varargs into a new ArrayList, because Arrays.asList returns a fixed-size list
        // and the model takes an ArrayList.
        return new PlayListCategoryModel(id, image, title, new ArrayList<>(Arrays.asList(videos)));
    }

    private static PlayListVideoModel video(String id, String title, String description) {
        // The thumbnail URL is the fixed prefix, then the id, then "/hqdefault.jpg", so each
        // video's thumbnail depends only on its id.
        return new PlayListVideoModel(id, "https://img.youtube.com/vi/" + id + "/hqdefault.jpg", title, description);
    }
}
