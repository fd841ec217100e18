// Stand-in for the Tencent map clustering utilities' algorithm: groups the items that share one position.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> {

    private final List<T> items = new ArrayList<>();

    public NonHierarchicalDistanceBasedAlgorithm(Context context) {
    }

    // Items are grouped by equal position only, so the distance is not used.
    public void setMaxDistanceAtZoom(int maxDistance) {
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public Collection<T> getItems() {
        return items;
    }

    /**
     * Ignores zoom, so only equal positions share a cluster; the library's algorithm merges items
     * lying within a screen distance, which covers more of the map as zoom drops.
     */
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        Map<LatLng, StaticCluster<T>> clusters = new LinkedHashMap<>();
        for (T item : items) {
            StaticCluster<T> cluster = clusters.get(item.getPosition());
            if (cluster == null) {
                cluster = new StaticCluster<>(item.getPosition());
                clusters.put(item.getPosition(), cluster);
            }
            cluster.items.add(item);
        }
        return new LinkedHashSet<>(clusters.values());
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
