package c.k.a.i;

/**
 * Marks a purchase state (app.billing.BillingState).
 */
public interface c_2 {
}
