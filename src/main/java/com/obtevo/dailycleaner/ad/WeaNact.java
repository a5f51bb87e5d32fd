package com.obtevo.dailycleaner.ad;

import lib.ads.sdk.format.launcher.AdLauncher;

/**
 * Adds nothing of its own; all behaviour comes from AdLauncher.
 */
public class WeaNact extends AdLauncher {
}
