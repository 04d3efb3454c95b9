/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.taldanex;

public final class Placeholder {
}
