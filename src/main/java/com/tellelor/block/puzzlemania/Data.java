/*
 * Holds two public static URL strings, one named for rating and one as a default link.
 */
package com.tellelor.block.puzzlemania;

public class Data {
    public static String RateUrl = "https://play.google.com/store/apps/details?id=com.example.game";
    public static String defaultUrl = "https://play.google.com/store/apps/details?id=com.example.game";
}
