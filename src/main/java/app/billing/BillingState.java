/*
 * Holds a boxed purchased flag that starts false and nothing else.
 */
package app.billing;

public class BillingState implements c.k.a.i.b_2, c.k.a.i.c_2 {
  public Boolean purchased = false;
}
