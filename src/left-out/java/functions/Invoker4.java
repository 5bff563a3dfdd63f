/*
 * Function type taking four Object arguments and returning an Object.
 */
package functions;

public interface Invoker4 extends wc.c {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
