/*
 * Immutable holder for a single room name, set once at construction.
 */
package talratia.radefffactory.online;

public class RoomItem {
    private String name;

    public RoomItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
