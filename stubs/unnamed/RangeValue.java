/* Stand-in for Compose text's packed TextRange as a boxed value. */
package unnamed;

public class RangeValue {
}
