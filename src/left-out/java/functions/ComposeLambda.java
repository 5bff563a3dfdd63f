/*
 * Function type taking three Object arguments and returning an Object.
 */
package functions;

public interface ComposeLambda extends wc.c {
    Object invoke(Object obj, Object obj2, Object obj3);
}
