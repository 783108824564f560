// Stand-in for IronSource's logger tags.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag {
        /**
         * IronSource's real enum has more tags than API.
         */
        API
    }
}
