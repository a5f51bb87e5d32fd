/*
 * Holds one int in a public field that callers may read and overwrite.
 */
package app.holder;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
