/* Stand-in for Kotlin's FunctionReferenceImpl: it keeps what the reference names. (The real class
 * has raw Kotlin function interfaces, which Java cannot combine with a typed Function2.) */
package unnamed;

public class FunctionReference {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
