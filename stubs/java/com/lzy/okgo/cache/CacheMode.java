// Stand-in for OkGo 3.x: cache modes; the stand-in keeps no cache, every request goes to the network.
package com.lzy.okgo.cache;

/**
 * Only NO_CACHE here; OkGo also has cache-reading modes.
 */
public enum CacheMode {
    NO_CACHE
}
