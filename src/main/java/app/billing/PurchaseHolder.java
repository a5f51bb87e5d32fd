/*
 * Keeps a non-null BillingState, fixed at construction, behind the a_2 interface.
 */
package app.billing;

import androidx.annotation.NonNull;

public class PurchaseHolder implements c.k.a.i.a_2 {
  @NonNull public final BillingState state;

  public PurchaseHolder(@NonNull BillingState state) {
    this.state = state;
  }
}
