/*
 * Declares an empty public class with no fields or methods.
 */
package pelvolio.android;

public class myapp1 {
}
