/*
 * Loads a JSON array of Language objects from a raw resource once, in the constructor, and keeps
 * it alongside a parallel array of their names.
 */
package com.cydabex.customkeyboard.Utils;

import android.content.Context;

import com.cydabex.customkeyboard.R;
import com.cydabex.customkeyboard.model.Language;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class LagunagesHelper {

    private final Reader rd;
    private Language[] languages = null;
    private String[] names;
    private Context context;

    public LagunagesHelper(Context context) {
        this.context = context;
        InputStream is = context.getResources().openRawResource(R.raw.languages);
        rd = new BufferedReader(new InputStreamReader(is));
        // Parsing runs inside the constructor, so both getters return filled arrays as soon as the
        // object exists.
        parseFileToObject();
    }

    private void parseFileToObject() {
        Gson gson = new Gson();
        languages = gson.fromJson(rd, Language[].class);
        try {
            // The reader is closed once Gson has consumed it, and a failure to close is ignored
            // because the data is already parsed.
            rd.close();
        } catch (IOException ignored) {
        }

        // names[i] is the name of languages[i], so an index picked in one array selects the same
        // language in the other.
        names = new String[languages.length];
        int i = 0;
        for (Language l : languages) {
            names[i] = l.getName();
            i++;
        }
        System.out.println(languages.length);
    }

    public Language[] getLanguages() {
        return languages;
    }

    public String[] getName() {
        return names;
    }
}
