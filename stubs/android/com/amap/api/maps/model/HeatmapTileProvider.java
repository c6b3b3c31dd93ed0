// Stand-in for the com.amap.api.maps map SDK: a plain view that keeps what is put on the map, written from the app's calls.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the heat-map settings; the stand-in map draws no heat tiles.
 */
public class HeatmapTileProvider {
    private final Collection<WeightedLatLng> weightedData;
    private final Gradient gradient;
    private final int radius;

    private HeatmapTileProvider(Builder builder) {
        weightedData = builder.weightedData;
        gradient = builder.gradient;
        radius = builder.radius;
    }

    public Collection<WeightedLatLng> getWeightedData() {
        return weightedData;
    }

    public static class Builder {
        private Collection<WeightedLatLng> weightedData = new ArrayList<>();
        private Gradient gradient;
        private int radius;

        public Builder weightedData(Collection<WeightedLatLng> weightedData) {
            this.weightedData = weightedData;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
