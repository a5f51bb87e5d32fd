package ads.mediation.core.model.ad;

/**
 * One ad of one network, as AdController loads it.
 */
public abstract class AdAdapter {
}
