/*
 * Checks both players. PlayerWebViewActivity is reached through a video list; PlayerActivity is
 * launched directly with id, title and desc extras. The first test plays the network and the
 * embedded player's JavaScript bridge, to see the video load and the loading dialog close. The
 * other tests drive PlayerActivity's fullscreen back handling and its two failure paths.
 */
package com.fenrono.receipes;

import static com.fenrono.receipes.CatalogueTest.favourites;
import static com.fenrono.receipes.CatalogueTest.row;
import static com.fenrono.receipes.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The embedded player and the YouTube API player. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Test
    public void embeddedPlayerLoadsTheVideoWhenReadyAndStarsIt() {
        row(Host.home(), 0).performClick();
        row(Host.next(VideoListActivity.class), 1).performClick();
        PlayerWebViewActivity player = Host.next(PlayerWebViewActivity.class);
        assertEquals("Masala Omelette", text(player, R.id.titleTV));
        assertEquals("Eggs with onion and chilli.", text(player, R.id.description));
        // A dialog fragment tagged with a single space shows until the player reports ready.
        assertTrue(((DialogFragment) player.getSupportFragmentManager().findFragmentByTag(" ")).getDialog().isShowing());

        // Sends a connectivity broadcast and drains the looper so any receivers have run before
        // the player view is searched.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle(0);
        // The WebView sits at some depth inside the player view, so the loop follows first
        // children down until one is a WebView.
        ViewGroup view = player.findViewById(R.id.youtube_player_view);
        while (!(view.getChildAt(0) instanceof WebView)) view = (ViewGroup) view.getChildAt(0);
        WebView web = (WebView) view.getChildAt(0);
        ((YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        Host.idle(0);
        // Once the bridge reports ready, the last URL loaded into the WebView is the JavaScript
        // call for omelette001 at start time 0.0, and the dialog fragment is gone.
        assertEquals("javascript:loadVideo('omelette001', 0.0)", shadowOf(web).getLastLoadedUrl());
        assertNull(player.getSupportFragmentManager().findFragmentByTag(" "));

        // The player's own star toggles the same stored favourites: one click adds the video, the
        // next removes it.
        player.findViewById(R.id.starBtn).performClick();
        assertEquals("omelette001", favourites().get(0).getId());
        player.findViewById(R.id.starBtn).performClick();
        assertTrue(favourites().isEmpty());
    }

    private static PlayerActivity apiPlayer() {
        // An explicit intent naming PlayerActivity, so launch's component check passes without
        // going through the list screens.
        return Host.launch(PlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("id", "applepie001").putExtra("title", "Apple Pie").putExtra("desc", "Spiced."));
    }

    private static TextView video(Activity player) {
        // The player view's first child is a TextView holding the id of the video it was given.
        return (TextView) ((ViewGroup) player.findViewById(R.id.youtube_view)).getChildAt(0);
    }

    @Test
    public void apiPlayerCuesTheVideoAndBackLeavesFullscreenFirst() {
        PlayerActivity player = apiPlayer();
        assertEquals("Apple Pie", text(player, R.id.titleTV));
        assertEquals("Spiced.", text(player, R.id.description));
        assertEquals("applepie001", video(player).getText().toString());
        // Clicking the player view enters fullscreen. The first back press only leaves fullscreen,
        // so the activity stays; the second one finishes it.
        player.findViewById(R.id.youtube_view).performClick();
        player.onBackPressed();
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void apiPlayerFailuresOfferRecoveryThatRetriesOrAToast() {
        PlayerActivity player = apiPlayer();
        // SERVICE_MISSING is recoverable, so an error dialog appears and its OK button starts the
        // store for a result.
        player.onInitializationFailure(player.findViewById(R.id.youtube_view), YouTubeInitializationResult.SERVICE_MISSING);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        Intent store = shadowOf(player).getNextStartedActivityForResult().intent;
        // Clearing the id text first shows that the cancelled result itself cues the video again.
        video(player).setText("");
        shadowOf(player).receiveResult(store, Activity.RESULT_CANCELED, null);
        assertEquals("applepie001", video(player).getText().toString());

        player.onInitializationFailure(player.findViewById(R.id.youtube_view), YouTubeInitializationResult.NETWORK_ERROR);
        // NETWORK_ERROR is not recoverable, so only a toast with the result's name appears.
        assertEquals("NETWORK_ERROR", ShadowToast.getTextOfLatestToast());
    }
}
