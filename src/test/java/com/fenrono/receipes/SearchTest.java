/*
 * Searches the home catalogue through SearchActivity, opened fresh from home before each test.
 * results types a query into the search box and reads every row as "type: title". The tests
 * therefore check both which rows match and their order.
 */
package com.fenrono.receipes;

import static com.fenrono.receipes.CatalogueTest.row;
import static com.fenrono.receipes.CatalogueTest.rows;
import static com.fenrono.receipes.CatalogueTest.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Search over the home screen's catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SearchTest {

    private SearchActivity search;

    @Before
    public void openSearchFromHome() {
        shadowOf(Host.home()).clickMenuItem(R.id.search);
        search = Host.next(SearchActivity.class);
    }

    private List<String> results(String query) {
        ((EditText) search.findViewById(R.id.searchBox)).setText(query);
        List<String> found = new ArrayList<>();
        // rows drains the looper on each call, so the filtering started by the text change settles
        // before rows are read.
        for (int i = 0; i < rows(search); i++) {
            found.add(((TextView) row(search, i).findViewById(R.id.typeTV)).getText() + ": " + title(search, i));
        }
        return found;
    }

    @Test
    public void aRecipeFoundOpensThePlayerWhoseStarKeepsIt() {
        // Only Lentil Soup contains "lentil", and as a Recipe row it is clickable.
        assertEquals(List.of("Recipe: Lentil Soup"), results("lentil"));
        row(search, 0).performClick();
        PlayerWebViewActivity player = Host.next(PlayerWebViewActivity.class);
        assertEquals("Red lentils with cumin.", Host.text(player, R.id.description));
        player.findViewById(R.id.starBtn).performClick();
        assertEquals("Lentil Soup", CatalogueTest.favourites().get(0).getTitle());
    }

    @Test
    public void categoriesAndVideosMatchTheTrimmedQuery() {
        // Matching ignores case and also finds words inside titles. Results follow catalogue
        // order, so Chicken Noodle Soup from Soups comes before the Chicken category and its
        // videos.
        List<String> chicken = List.of("Recipe: Chicken Noodle Soup", "Category: Chicken", "Recipe: Butter Chicken",
                "Recipe: Chicken Biryani", "Recipe: Grilled Chicken Salad");
        assertEquals(chicken, results("chicken"));
        assertEquals(chicken, results("CHICKEN"));
        // Leading and trailing spaces are trimmed; an empty query lists nothing rather than
        // everything.
        assertEquals(List.of("Category: Soups", "Recipe: Tomato Soup", "Recipe: Chicken Noodle Soup",
                "Recipe: Lentil Soup"), results(" soup "));
        assertEquals(List.of(), results(""));
    }
}
