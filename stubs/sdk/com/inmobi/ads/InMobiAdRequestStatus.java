// Stand-in for InMobi 9's InMobiAdRequestStatus (not served in a fitting version): the message of
// a failed request; no stand-in request fails, so there is none.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    public String getMessage() {
        return null;
    }
}
