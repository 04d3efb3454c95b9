/*
 * Mutable holder of three public int fields; each starts at zero and has no validation.
 */
package b.taldanex;

public final class Counts {
public int first;
public int second;
public int third;
}
