/*
 * Callback contract: an implementation receives one HeroEvent on each call to visit.
 */
package b.taldanex;

import taldanex.HeroEvent;

public interface Visitor {
    void visit(HeroEvent node);
}
