/*
 * Wraps one int in a public, mutable field set at construction.
 */
package app.holder;

public class IntRef {
    public int value;

    public IntRef(int value) {
        this.value = value;
    }
}
