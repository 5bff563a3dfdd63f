/*
 * Function type taking one Object argument and returning an Object.
 */
package functions;

public interface LogClickHandler extends wc.c {
    Object invoke(Object obj);
}
