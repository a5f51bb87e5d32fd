package c.k.a.i;

/**
 * Marks a holder of the billing state (app.billing.PurchaseHolder).
 */
public interface a_2 {
}
