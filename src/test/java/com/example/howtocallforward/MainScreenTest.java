/*
 * Checks the main screen under Robolectric: its two buttons, the popup ad dialog it builds from
 * the fetched configuration, and where the back key leads. Each test first shapes the
 * configuration through fetch, whose lambda edits the JSON, then starts MainActivity and inspects
 * the latest dialog or the next started activity. Tests that need one particular popup keep a
 * single Popup_Ads entry so the dialog's text is predictable.
 */
package com.example.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.howtocallforward.activity.HomeActivity;
import com.example.howtocallforward.activity.MainActivity;
import com.example.howtocallforward.activity.PrivacyPolicy;
import com.example.howtocallforward.callforwardtrendingapp.callforwardTrendingActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, its popup ad and leaving it. */
public class MainScreenTest extends AppTestBase {

    /**
     * Replaces Popup_Ads with a one-element array holding only the entry at index, so the dialog
     * shown at start comes from that entry; an index past the end makes get throw JSONException.
     */
    private static void keepPopup(int index) throws Exception {
        fetch(json -> json.put("Popup_Ads", new JSONArray().put(json.getJSONArray("Popup_Ads").get(index))));
    }

    @Test
    public void getStartedOpensHomeAndPrivacyPolicyOpensPolicy() {
        MainActivity main = start(MainActivity.class);
        // With no fetch call, this test expects no popup dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        clickThrough(main, R.id.get_started, HomeActivity.class);

        PrivacyPolicy policy = clickThrough(main, R.id.privacy_policy, PrivacyPolicy.class);
        assertEquals("Privacy Policy", ((TextView) policy.findViewById(R.id.toolbarTitle)).getText().toString());
        // Back on the policy screen must finish that activity rather than open another.
        policy.findViewById(R.id.btnBack).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void popupAdShowsItsAppAndNoThanksClosesIt() throws Exception {
        keepPopup(0);
        start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Dialer Plus", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("A bigger keypad for your calls.", ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
        dialog.findViewById(R.id.btnNoThanks).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void redirectingPopupAdHidesNoThanksAndFreeOpensStorePage() throws Exception {
        keepPopup(1);
        MainActivity main = start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Entry 1 is a redirecting ad, so the dialog hides No thanks and Free is the only way out;
        // Free both dismisses the dialog and starts a view intent for the store page.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnNoThanks).getVisibility());
        dialog.findViewById(R.id.btnFree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.callblocker",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensTrendingAppsWhoseCloseAppFinishesBoth() throws Exception {
        // An empty edit still goes through fetch, so the default popup and three trending apps
        // load; the popup is dismissed first so that back reaches the activity.
        fetch(json -> { });
        MainActivity main = start(MainActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        // The trending screen is built from the intent that main started, since Robolectric does
        // not launch it by itself.
        callforwardTrendingActivity trending = Robolectric.buildActivity(callforwardTrendingActivity.class,
                startedFrom(main, callforwardTrendingActivity.class)).setup().get();
        assertEquals(3, ((RecyclerView) trending.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Close app on the trending screen must finish main as well, so the app exits in one tap.
        trending.findViewById(R.id.closeApp).performClick();
        assertTrue(trending.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutTrendingAppsShowsExitDialogWhoseCloseAppFinishes() throws Exception {
        // With both lists emptied, back has no trending screen to open and shows an exit dialog
        // instead, with no popup in front of it.
        fetch(json -> json.put("Trending_Apps", new JSONArray()).put("Popup_Ads", new JSONArray()));
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.closeapp).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }
}
