/*
 * Holds one mutable static app-name string, null until assigned.
 */
package app.net.ads;

public class AppConstants {
	public static String appName;

}
