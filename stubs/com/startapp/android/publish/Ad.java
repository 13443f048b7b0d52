/*
 * Stand-in for the StartApp ad SDK, which is not fetched here: only the members this app calls.
 * It serves no ads.
 */
package com.startapp.android.publish;

/**
 * An ad, as handed to the listeners.
 */
public class Ad {
}
