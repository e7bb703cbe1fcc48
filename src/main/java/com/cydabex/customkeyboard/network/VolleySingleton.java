package com.cydabex.customkeyboard.network;

import java.net.URLEncoder;

public class VolleySingleton {


    /**
     * Builds the request URL and does not send it. Each "&" becomes "^~^" and each newline "~~",
     * then the query is percent-encoded as UTF-8: "a b&c" becomes "a%20b%5E%7E%5Ec".
     */
    public static String callUrlAndParseResult(String query, String sourceLanguage, String targetLanguage) throws Exception {

        String encodedQuery = query;
        if(encodedQuery.contains("&") || encodedQuery.contains("\n")) {
            encodedQuery = encodedQuery.trim().replace("&", "^~^").trim();
            encodedQuery  = encodedQuery.replace("\n", "~~");
        }

        encodedQuery = URLEncoder.encode(encodedQuery.trim(), "UTF-8").replace("+", "%20");

        return "https://translate.googleapis.com/translate_a/single?client=gtx&sl="
                + sourceLanguage + "&tl=" + targetLanguage
                + "&dt=t&q=" + encodedQuery + "&ie=UTF-8&oe=UTF-8";
    }

}
