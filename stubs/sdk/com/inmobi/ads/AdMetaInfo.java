// Stand-in for InMobi 9's AdMetaInfo (not served in a fitting version): the empty ads here carry
// no bid.
package com.inmobi.ads;

public class AdMetaInfo {

    public double getBid() {
        // Always 0 here, unlike InMobi's bid.
        return 0;
    }
}
