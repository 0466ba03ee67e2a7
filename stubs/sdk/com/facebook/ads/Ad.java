// Stand-in for Facebook Audience Network's Ad (not served in a fitting version): what listeners are
// handed back.
package com.facebook.ads;

public interface Ad {
}
