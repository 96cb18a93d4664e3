package com.elnenia.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void policyLanguageFollowsTheCountry() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String[][] cases = {{"CN", "cn"}, {"SG", "cn"}, {"TW", "tw"}, {"HK", "tw"}, {"MO", "tw"}, {"US", "en"}, {"", "en"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale("zh", c[0]));
            assertEquals(c[0], c[1], policy.getPolicyLanguage());
        }
    }
}
