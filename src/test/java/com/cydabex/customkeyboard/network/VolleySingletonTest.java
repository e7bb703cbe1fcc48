/*
 * Checks the translation URL that callUrlAndParseResult builds for English to French. Outer spaces
 * are trimmed and inner spaces become %20. An ampersand becomes "^~^" and a newline becomes "~~"
 * before percent-encoding. "#", "+", "%" and "é" are UTF-8 percent-encoded.
 */
package com.cydabex.customkeyboard.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VolleySingletonTest {

    private static final String BASE = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=en&tl=fr&dt=t&q=";

    @Test
    public void encodesSpacesAmpersandsAndNewlines() throws Exception {
        // " a b&c\nd e " trims to "a b&c\nd e", which becomes "a b^~^c~~d e" and then encodes as
        // shown.
        assertEquals(BASE + "a%20b%5E%7E%5Ec%7E%7Ed%20e&ie=UTF-8&oe=UTF-8",
                VolleySingleton.callUrlAndParseResult(" a b&c\nd e ", "en", "fr"));
    }

    @Test
    public void withoutAmpersandOrNewlineOnlySpacesChange() throws Exception {
        assertEquals(BASE + "good%20morning&ie=UTF-8&oe=UTF-8",
                VolleySingleton.callUrlAndParseResult(" good morning ", "en", "fr"));
    }

    @Test
    public void encodesHashPlusPercentAndNonAsciiLetters() throws Exception {
        assertEquals(BASE + "C%23%2B1%20100%25%20caf%C3%A9&ie=UTF-8&oe=UTF-8",
                VolleySingleton.callUrlAndParseResult("C#+1 100% café", "en", "fr"));
    }
}
