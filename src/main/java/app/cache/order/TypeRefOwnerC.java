/*
 * Empty class; the HashMapTypeRefC constructor takes an instance of it.
 */
package app.cache.order;

public class TypeRefOwnerC {
}
