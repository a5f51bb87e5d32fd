package c.k.a.i;

/**
 * Marks a billing state (app.billing.BillingState).
 */
public interface b_2 {
}
