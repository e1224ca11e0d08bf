/*
 * Holds one SourceState and exposes it as a ValueProvider.
 */
package unnamed;

public final class SourceHolder implements ValueProvider {
    public final SourceState source;

    public SourceHolder(SourceState source) {
        this.source = source;
    }
}
