package com.google.android.gms.location.places;

/**
 * Stand-in for a Google Places place, which is not served here: the address the user chose.
 */
public interface Place {

    CharSequence getAddress();
}
