/*
 * Checks LagunagesHelper under Robolectric's application context. It must return more than one
 * language, a name array of the same length starting with "English", and at every index a name
 * equal to that Language's getName.
 */
package com.cydabex.customkeyboard.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LagunagesHelperTest {

    @Test
    public void readsLanguagesAndNamesInTheSameOrder() {
        LagunagesHelper helper = new LagunagesHelper(RuntimeEnvironment.getApplication());

        assertTrue(helper.getLanguages().length > 1);
        assertEquals(helper.getLanguages().length, helper.getName().length);
        assertEquals("English", helper.getName()[0]);
        for (int i = 0; i < helper.getName().length; i++) {
            assertEquals(helper.getLanguages()[i].getName(), helper.getName()[i]);
        }
    }
}
