package taldanex;

public final class HeroCacheHolder implements HeroCacheSource {

    // The fragment's declarations (the limit's value and the caches' type are not in the fragment).
    public static int HERO_CACHE_LIMIT;
    public static Object heroCache, stageCache, bonusCache_2, itemCache_2, eventCache_3;

    public final int heroCacheLimit() {
        return HERO_CACHE_LIMIT;
    }

    // Drops the references to the shared static caches.
    public static void clearStatics() {
        // Each of these five fields stays null until something assigns it again.
        heroCache = null;
        stageCache = null;
        bonusCache_2 = null;
        itemCache_2 = null;
        eventCache_3 = null;
    }

}
