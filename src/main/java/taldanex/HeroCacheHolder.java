/*
 * Keeps one static limit and five static object caches shared across all instances; the limit is
 * reported by instances, and clearStatics nulls every cache.
 */
package taldanex;

public final class HeroCacheHolder implements HeroCacheSource {

    public static int HERO_CACHE_LIMIT;
    public static Object heroCache, stageCache, bonusCache, itemCache, eventCache;

    /**
     * Every instance returns the same static value, which stays zero until something assigns it.
     */
    public final int heroCacheLimit() {
        return HERO_CACHE_LIMIT;
    }

    // Drops the references to the shared static caches.
    public static void clearStatics() {
        heroCache = null;
        stageCache = null;
        bonusCache = null;
        itemCache = null;
        eventCache = null;
    }

}
