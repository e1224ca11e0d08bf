/* Stand-in for a Compose animation float converter. */
package unnamed;

public interface FloatMapper {
    float convert(float from);
}
