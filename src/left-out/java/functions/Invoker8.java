/*
 * Function type taking eight Object arguments and returning an Object.
 */
package functions;

public interface Invoker8 extends wc.c {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8);
}
