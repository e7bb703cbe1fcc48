/*
 * Holds a language's display name, which callers read through getName.
 */
package com.cydabex.customkeyboard.model;

public class Language {

    private String name;

    public String getName() {
        return name;
    }
}
