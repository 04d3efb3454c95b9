package b.taldanex;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface Visitor {
    void visit(Node node);
}
