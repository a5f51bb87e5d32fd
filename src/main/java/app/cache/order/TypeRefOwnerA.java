package app.cache.order;

/**
 * Dummy class owners
 */
public class TypeRefOwnerA {
}
