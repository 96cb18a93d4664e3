/*
 * Checks that PrivacyPolicyActivity chooses the policy language from the default locale's country.
 * It also checks that each page's ProgressWebView updates only its own progress bar.
 */
package com.elnenia.activity;

import com.elnenia.widget.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void policyLanguageFollowsTheCountry() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Only the country decides: CN and SG give cn; TW, HK and MO give tw; any other country,
        // even an empty one, gives en.
        String[][] cases = {{"CN", "cn"}, {"SG", "cn"}, {"TW", "tw"}, {"HK", "tw"}, {"MO", "tw"}, {"US", "en"}, {"", "en"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale("zh", c[0]));
            assertEquals(c[0], c[1], policy.getPolicyLanguage());
        }
    }

    @Test
    public void eachPageDrivesItsOwnProgressBar() {
        ProgressWebView first = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().mWebView;
        ProgressWebView second = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().mWebView;
        // Progress 40 fed to the first page's chrome client must leave the second page's bar at 0.
        shadowOf(first).getWebChromeClient().onProgressChanged(first, 40);
        assertEquals(40, first.progressBar.getProgress());
        assertEquals(0, second.progressBar.getProgress());
    }
}
