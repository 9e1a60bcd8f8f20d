/*
 * Creates a map whose values are copied from another map or from Defaults.BASE.
 */
package unnamed;

public final class MapCopy extends MapBase {
    public MapCopy(int flags) {
        this(Defaults.BASE);
    }

    public MapCopy(MapBase map) {
        super();
        this.values.putAll(map.values);
    }
}
