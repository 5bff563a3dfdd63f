/*
 * Function type taking two Object arguments and returning an Object.
 */
package functions;

public interface Function2 extends wc.c {
    Object invoke(Object obj, Object obj2);
}
