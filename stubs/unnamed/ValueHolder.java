/* Stand-in for Kotlin's Ref.ObjectRef as the bundled code names its field. */
package unnamed;

public class ValueHolder {
    public Object value;
}
