/*
 * Function type taking six Object arguments and returning an Object.
 */
package functions;

public interface Invoker6 extends wc.c {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
