/*
 * Walks every forwarding condition from Home through its select-option screen to the Active, Stop
 * and Status screens, and checks the text each screen hands the dialer. It also covers the help
 * screen and the rate prompt. The CONDITIONS table drives the loops: screenOf opens one row's
 * screen through AppTestBase.clickThrough, and dialed clicks a view and reads back the dialer's
 * tel: text.
 */
package com.example.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.howtocallforward.activity.AlwaysForwardActiveServiceActivity;
import com.example.howtocallforward.activity.AlwaysForwardHelpActivity;
import com.example.howtocallforward.activity.AlwaysForwardSelectOptionActivity;
import com.example.howtocallforward.activity.AlwaysForwardStatusServiceActivity;
import com.example.howtocallforward.activity.AlwaysForwardStopServiceActivity;
import com.example.howtocallforward.activity.HomeActivity;
import com.example.howtocallforward.activity.WhenBusyActiveServiceActivity;
import com.example.howtocallforward.activity.WhenBusySelectOptionActivity;
import com.example.howtocallforward.activity.WhenBusyStatusServiceActivity;
import com.example.howtocallforward.activity.WhenBusyStopServiceActivity;
import com.example.howtocallforward.activity.WhenUnansweredActiveServiceActivity;
import com.example.howtocallforward.activity.WhenUnansweredSelectOptionActivity;
import com.example.howtocallforward.activity.WhenUnansweredStatusServiceActivity;
import com.example.howtocallforward.activity.WhenUnansweredStopServiceActivity;
import com.example.howtocallforward.activity.WhenUnreachableActiveServiceActivity;
import com.example.howtocallforward.activity.WhenUnreachableSelectOptionActivity;
import com.example.howtocallforward.activity.WhenUnreachableStatusServiceActivity;
import com.example.howtocallforward.activity.WhenUnreachableStopServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From Home through each condition's screens to the dialer. */
public class ForwardingTest extends AppTestBase {

    /** Per condition: its select-option screen, its rows and their screens, and its GSM service code. */
    private static final Object[][] CONDITIONS = {
            {AlwaysForwardSelectOptionActivity.class, R.id.forward_active_service, AlwaysForwardActiveServiceActivity.class,
                    R.id.forward_stop_service, AlwaysForwardStopServiceActivity.class,
                    R.id.forward_status_service, AlwaysForwardStatusServiceActivity.class, "21"},
            {WhenBusySelectOptionActivity.class, R.id.when_busy_active_service, WhenBusyActiveServiceActivity.class,
                    R.id.when_busy_stop_service, WhenBusyStopServiceActivity.class,
                    R.id.when_busy_status_service, WhenBusyStatusServiceActivity.class, "67"},
            {WhenUnansweredSelectOptionActivity.class, R.id.when_unanswered_active_service, WhenUnansweredActiveServiceActivity.class,
                    R.id.when_unanswered_stop_service, WhenUnansweredStopServiceActivity.class,
                    R.id.when_unanswered_status_service, WhenUnansweredStatusServiceActivity.class, "61"},
            {WhenUnreachableSelectOptionActivity.class, R.id.when_unreachable_active_service, WhenUnreachableActiveServiceActivity.class,
                    R.id.when_unreachable_stop_service, WhenUnreachableStopServiceActivity.class,
                    R.id.when_unreachable_status_service, WhenUnreachableStatusServiceActivity.class, "62"},
    };

    /**
     * row picks a view id at index 1, 3 or 5, and the screen class right after it. For example,
     * row 3 of the busy entry clicks when_busy_stop_service and expects
     * WhenBusyStopServiceActivity.
     */
    @SuppressWarnings("unchecked")
    private static Activity screenOf(Object[] condition, int row) {
        // A fresh select-option screen is started for each call, so no started intents linger from
        // earlier rows.
        Activity select = start((Class<? extends Activity>) condition[0]);
        return clickThrough(select, (Integer) condition[row], (Class<? extends Activity>) condition[row + 1]);
    }

    /** Clicks the view and returns the tel: text that the dialer was handed, or null. */
    private static String dialed(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Null when the click started nothing, as when the Active screen rejects the number with a
        // toast.
        if (intent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // The scheme-specific part comes back decoded, so tel:*%2367%23 reads as *#67#, the same
        // form the assertions build.
        return intent.getData().getSchemeSpecificPart();
    }

    @Test
    public void homeLabelsAndButtonsOpenTheirConditions() {
        HomeActivity home = start(HomeActivity.class);
        int[][] views = {{R.id.always_forward, R.id.always_forward_btn}, {R.id.when_busy, R.id.when_busy_btn},
                {R.id.when_unanswered, R.id.when_unanswered_btn}, {R.id.when_unreachable, R.id.when_unreachable_btn}};
        // Row i of views holds the label and the button for CONDITIONS[i], so both must open that
        // condition's select screen.
        for (int i = 0; i < views.length; i++) {
            for (int view : views[i]) {
                home.findViewById(view).performClick();
                // startedFrom takes the intent off the queue, so each click is checked on its own.
                startedFrom(home, (Class<? extends Activity>) CONDITIONS[i][0]);
            }
        }
    }

    @Test
    public void activeServiceDialsForwardingCodeForTenCharacterNumbersOnly() {
        for (Object[] condition : CONDITIONS) {
            Activity active = screenOf(condition, 1);
            EditText number = active.findViewById(R.id.forward_enter_number);
            // Both the empty field and a nine-digit number are refused: no dialer intent is
            // started and the same toast appears.
            for (String wrong : new String[]{"", "987654321"}) {
                number.setText(wrong);
                assertNull(dialed(active, R.id.call_active));
                assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
            }
            number.setText("9876543210");
            // Registration dials ** then the code, then *, the number and #. For busy, 9876543210
            // gives **67*9876543210#.
            assertEquals("**" + condition[7] + "*9876543210#", dialed(active, R.id.call_active));
        }
    }

    @Test
    public void stopServiceDialsErasureCodes() {
        for (Object[] condition : CONDITIONS) {
            Activity stop = screenOf(condition, 3);
            // Erasure is ## then the code then #, for example ##21# for always.
            assertEquals("##" + condition[7] + "#", dialed(stop, R.id.call_service));
            stop.findViewById(R.id.btnBack).performClick();
            // The back icon finishes the screen.
            assertTrue(stop.isFinishing());
        }
    }

    @Test
    public void statusDialsInterrogationCodes() {
        for (Object[] condition : CONDITIONS) {
            // Interrogation is *# then the code then #, for example *#61# for unanswered.
            assertEquals("*#" + condition[7] + "#", dialed(screenOf(condition, 5), R.id.call_service));
        }
    }

    @Test
    public void helpShowsHowToUseAndBackClosesIt() {
        AlwaysForwardSelectOptionActivity select = start(AlwaysForwardSelectOptionActivity.class);
        AlwaysForwardHelpActivity help = clickThrough(select, R.id.forward_help, AlwaysForwardHelpActivity.class);
        // The help screen sets its own toolbar title.
        assertEquals("How To Use", ((TextView) help.findViewById(R.id.toolbarTitle)).getText().toString());
        help.findViewById(R.id.btnBack).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void rateDialogShowsEveryShowRateScreensUntilRated() throws Exception {
        // Fetches the served configuration unedited, so the rate count comes from it.
        fetch(json -> { });
        start(WhenBusySelectOptionActivity.class);
        // The first select screen shows no dialog. The second one does, so with this configuration
        // the prompt comes on the second screen.
        assertNull(ShadowDialog.getLatestDialog());
        WhenBusySelectOptionActivity second = start(WhenBusySelectOptionActivity.class);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        // The five-star button closes the dialog and opens the app's own Play Store page.
        rate.findViewById(R.id.btn5StareRate).performClick();
        assertFalse(rate.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.howtocallforward",
                shadowOf(second).getNextStartedActivity().getDataString());
        start(WhenBusySelectOptionActivity.class);
        start(WhenBusySelectOptionActivity.class);
        // After rating, two more screens show no new dialog, so the latest dialog is still the one
        // already dismissed.
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }
}
