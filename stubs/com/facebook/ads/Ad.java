package com.facebook.ads;

/** Stand-in for the Audience Network SDK (not served here): what its listeners are told about. */
public interface Ad {
}
