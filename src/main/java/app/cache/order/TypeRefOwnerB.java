/*
 * Empty class; the HashMapTypeRefB constructor takes an instance of it.
 */
package app.cache.order;

public class TypeRefOwnerB {
}
