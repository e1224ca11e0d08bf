/* Stand-in for the bundled Compose holder of a slider that a float flow drives. */
package unnamed;

public class FloatTarget {
    public SliderState slider;
}
