/*
 * Contract for a game entity that reports health, liveness, level, experience and gold, and has an
 * update step.
 */
package c.taldanex;

public interface Unit {
    public int getHealth();
    public boolean isAlive();
    public int getLevel();
    public int getExp();
    public int getGold();
    public void update();
}
