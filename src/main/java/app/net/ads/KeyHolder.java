/*
 * Hands out one lazily created, process-wide KeyHolder through double-checked locking on a
 * volatile field.
 */
package app.net.ads;

public class KeyHolder {
	public String key;
	public static volatile KeyHolder instance;

	public static KeyHolder getInstance() {
		if (instance == null) {
			synchronized (KeyHolder.class) {
				if (instance == null) {
					instance = new KeyHolder();
				}
			}
		}
		return instance;
	}

}
