package ads.mediation.core.listener;

/**
 * What AdManager.showAd hands back while a request is under way (an AdController).
 */
public interface AdHandle {
}
