// Stand-in for IronSource's ad placement.
package com.ironsource.mediationsdk.model;

/**
 * Holds no reward, unlike IronSource's.
 */
public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return "placement name: " + placementName;
    }
}
