/*
 * Plain holder of five public integer stats that start at zero and are never validated.
 */
package taldanex;

public final class HeroStats {
    public int defense;
    public int speed;
    public int range;
    public int cost;
    public int attack;
}
