/*
 * Plain holder of three public int fields with no logic.
 */
package c.taldanex;

public final class Metrics {
 public int alpha;
 public int beta;
 public int gamma;
}
