/* Stand-in for Compose foundation's Box measure policies. */
package unnamed;

public final class BoxPolicies {
    public static LayoutPolicy policyFor(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy();
    }
}
