package com.cydabex.customkeyboard.network;

public class VolleySingleton {


    /**
     * Builds the request URL and does not send it. Only spaces are percent-encoded: "a b&c"
     * becomes "a%20b^~^c", and each newline becomes "~~".
     */
    public static String callUrlAndParseResult(String query, String sourceLanguage, String targetLanguage) throws Exception {

        String queryOld = query;
        if(queryOld.contains("&") || queryOld.contains("\n")) {
            queryOld = queryOld.trim().replace("&", "^~^").trim();
            queryOld  = queryOld.replace("\n", "~~");
        }

        queryOld = queryOld.trim().replace(" ","%20");

        String url = "https://translate.googleapis.com/translate_a/single?client=gtx&sl="
                + sourceLanguage + "&tl=" + targetLanguage
                + "&dt=t&q=" + queryOld + "&ie=UTF-8&oe=UTF-8";

        return url;
    }

}
