package taldanex;

public final class HeroCacheHolder implements HeroCacheSource {

    public final int heroCacheLimit() {
        return HERO_CACHE_LIMIT;
    }

    // Drops the references to the shared static caches.
    public static void clears() {
        // Each of these five fields stays null until something assigns it again.
        heroCache = null;
        stageCache = null;
        bonusCache_2 = null;
        itemCache_2 = null;
        eventCache_3 = null;
    }

}
