/*
 * Drives the app under Robolectric from the home screen through categories, video lists, the
 * player intent and the favourites screen. The static helpers drain the main looper before reading
 * RecyclerView rows, and SearchTest and PlayersTest reuse them. star checks a row's current icon
 * before clicking, so each click also asserts the state it toggles from. Favourites are read
 * straight from SharedPrefManager to check what a click stored.
 */
package com.fenrono.receipes;

import static com.fenrono.receipes.Host.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Categories, video lists, favourites and the ads on them. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    static int rows(Activity activity) {
        // Running queued main-looper tasks first lets the RecyclerView lay out or update before
        // rows are counted; with no adapter the count is 0.
        Host.idle(0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(Activity activity, int position) {
        Host.idle(0);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // works only for rows currently on screen.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.textView)).getText().toString();
    }

    static void star(Activity activity, int position, int drawable) {
        View star = row(activity, position).findViewById(R.id.starBtn);
        // getCreatedFromResId names the drawable the icon was built from. The border star marks a
        // video not yet saved and the filled star marks a favourite.
        assertEquals(drawable, shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId());
        star.performClick();
    }

    static ArrayList<PlayListVideoModel> favourites() {
        // Reads the stored JSON through the test application's instance, so it sees what the app's
        // clicks saved.
        return SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).load_favs();
    }

    @Test
    public void aCategoryOpensItsVideosAndAVideoOpensThePlayer() {
        TestingActivity home = home();
        // Three categories, matching TestingActivity's catalogue; position 1 is Soups.
        assertEquals(3, rows(home));
        assertEquals("Breakfast", title(home, 0));
        row(home, 1).performClick();

        VideoListActivity videos = Host.next(VideoListActivity.class);
        assertEquals("Soups", videos.getSupportActionBar().getTitle());
        assertEquals(3, rows(videos));
        assertEquals("Tomato Soup", title(videos, 0));
        // Position 2 in Soups is Lentil Soup, so every player extra must carry its title,
        // description and id.
        row(videos, 2).performClick();
        Intent player = Host.next(PlayerWebViewActivity.class).getIntent();
        assertEquals("Lentil Soup", player.getStringExtra("title"));
        assertEquals("Red lentils with cumin.", player.getStringExtra("desc"));
        assertEquals("lentilsoup1", player.getStringExtra("id"));
        assertEquals("lentilsoup1", ((PlayListVideoModel) player.getSerializableExtra("model")).getId());

        // VideoListActivity answers the home item with finish().
        shadowOf(videos).clickMenuItem(android.R.id.home);
        assertTrue(videos.isFinishing());
    }

    @Test
    public void starsKeepFavouritesAndTheFavouritesScreenDropsCleared() {
        TestingActivity home = home();
        row(home, 0).performClick();
        VideoListActivity videos = Host.next(VideoListActivity.class);
        // Starring positions 0 and 2, Fluffy Pancakes and Overnight Oats, from their empty-star
        // state leaves two stored favourites.
        star(videos, 0, R.drawable.ic_star_border_24dp);
        star(videos, 2, R.drawable.ic_star_border_24dp);
        assertEquals(2, favourites().size());

        // The menu is clicked on the home activity, which is still alive beneath the list.
        shadowOf(home).clickMenuItem(R.id.favourites);
        FavouriteActivity favs = Host.next(FavouriteActivity.class);
        assertEquals(View.GONE, favs.findViewById(R.id.noFav).getVisibility());
        // The favourites screen also puts an Audience Network banner first in its banner
        // container.
        assertTrue(((LinearLayout) favs.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertEquals("Fluffy Pancakes", title(favs, 0));
        // Unstarring there removes the row at once and rewrites storage, leaving only Overnight
        // Oats at position 0.
        star(favs, 0, R.drawable.ic_star_24dp);
        assertEquals(1, rows(favs));
        assertEquals("Overnight Oats", title(favs, 0));
        assertEquals("oatsjar0001", favourites().get(0).getId());
        star(favs, 0, R.drawable.ic_star_24dp);
        assertEquals(0, rows(favs));
        assertTrue(favourites().isEmpty());
        shadowOf(favs).clickMenuItem(android.R.id.home);
        assertTrue(favs.isFinishing());

        // A fresh favourites screen with nothing stored shows the noFav view.
        shadowOf(home).clickMenuItem(R.id.favourites);
        assertEquals(View.VISIBLE, Host.next(FavouriteActivity.class).findViewById(R.id.noFav).getVisibility());
    }
}
