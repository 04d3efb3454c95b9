// Stand-in for the game client's server request service for the own character (host code): it
// records each request (name and arguments) in requests.
package taldanex;

import java.util.Vector;

public class HeroService {
    private static HeroService instance = new HeroService();
    public static Vector requests = new Vector();

    public static HeroService getInstance() {
        return instance;
    }

    public void refreshHero(int zone) {
        requests.addElement("refreshHero " + zone);
    }
}
