package b.taldanex;

/**
 * Plain mutable holder; name starts null and id 0 until assigned.
 */
public final class Token {
public String name;
public int id;
}
