/* Stand-in for the emoji library's config: the metadata loader it holds. */
package unnamed;

public class FontLoaderConfig {
    public FontMetadataLoader loader;
}
