/*
 * Empty class whose instance the product DAO hands to PriceMapTypeToken.
 */
package app.billing.store;

public class Converters {
}
