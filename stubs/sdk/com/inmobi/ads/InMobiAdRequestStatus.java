// Stand-in for InMobi 9's InMobiAdRequestStatus (not served in a fitting version): the message of
// a failed request.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
