/*
 * Robolectric tests for the launcher start of MainActivity: the instructions screen, a pass
 * through every question with the next button while the progress bar counts up, repeated rounds
 * whose order changes, and the back button. Each test reads the activity's public views directly
 * and clicks them through a shared helper.
 */
package solreno.app;

import static org.junit.Assert.*;

import android.view.View;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per test, so every test gets a freshly set up activity
     * started from the launcher intent.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
            RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("solreno.app")).setup();
    MainActivity a = controller.get();
    String[] questions = a.getResources().getStringArray(R.array.kysymykset_array);
    String[] nappi = a.getResources().getStringArray(R.array.nappi);

    /**
     * Clicks the view, then returns the text the main text view shows afterwards.
     */
    String press(View v) {
        v.performClick();
        return a.teksti.getText().toString();
    }

    void assertInstructions() {
        assertEquals(a.getString(R.string.ohjeet), a.teksti.getText().toString());
        assertEquals(nappi[0], a.seuraava.getText().toString());
    }

    @Test
    public void launcherStartsWithInstructions() {
        assertEquals("android.intent.action.MAIN", a.getIntent().getAction());
        assertInstructions();
        assertEquals(questions.length, a.edistyminen.getMax());
    }

    @Test
    public void nextShowsShuffledQuestionsThenNewRound() {
        Set<List<String>> orders = new HashSet<>();
        for (int round = 0; round < 10; round++) {
            List<String> shown = new ArrayList<>();
            for (String q : questions) {
                shown.add(press(a.seuraava));
                assertEquals(shown.size(), a.edistyminen.getProgress());
            }
            assertEquals(Set.of(questions), new HashSet<>(shown));
            assertEquals(nappi[1], a.seuraava.getText().toString());
            orders.add(shown);
            press(a.seuraava);
            // Pending main-thread work runs first, then the activity is read again from the
            // controller so later checks use its current instance.
            ShadowLooper.idleMainLooper();
            a = controller.get();
            assertInstructions();
        }
        // Ten rounds yielding two or more distinct orders show the questions are shuffled.
        assertTrue(orders.size() > 1);
    }

    @Test
    public void backShowsPreviousQuestion() {
        String first = press(a.seuraava);
        assertEquals(first, press(a.takaisin));
        press(a.seuraava);
        assertEquals(first, press(a.takaisin));
        // Next, back, next, back leaves the progress at one.
        assertEquals(1, a.edistyminen.getProgress());
    }
}
