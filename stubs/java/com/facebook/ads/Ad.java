// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): only the members
// that the app calls. Every placement behaves alike, events are posted to the main looper.
package com.facebook.ads;

/** An ad as its listeners receive it. */
public interface Ad {
}
