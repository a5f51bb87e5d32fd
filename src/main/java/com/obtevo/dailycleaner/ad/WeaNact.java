/*
 * Subclass of AdLauncher that adds no members and inherits all its behaviour unchanged.
 */
package com.obtevo.dailycleaner.ad;

import core.lib.ads.display.activity.AdLauncher;

public class WeaNact extends AdLauncher {
}
