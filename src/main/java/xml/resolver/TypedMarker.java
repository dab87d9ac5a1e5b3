/*
 * Generic interface with no members, parameterized by T.
 */
package xml.resolver;

public interface TypedMarker<T> {
}
