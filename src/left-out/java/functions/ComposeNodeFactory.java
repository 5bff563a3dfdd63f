/*
 * Function type taking no arguments and returning an Object value.
 */
package functions;

public interface ComposeNodeFactory extends wc.c {
    Object invoke();
}
