/*
 * Plain holder of three public integer stats that start at zero and are never range-checked.
 */
package taldanex;

public final class HeroBase {
    public int defense;
    public int speed;
    public int attack;
}
