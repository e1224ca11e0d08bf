/*
 * Maps every float to itself, so convert(2.5f) returns 2.5f.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatMapper {

    @Override
    public final float convert(float from) {
        return from;
    }
}
