package talratia.radefffactory.online;

/**
 * Plain value holder for a waiting room; name is the host's name and rating is a drawable
 * resource id that RoomsAdapter passes to setImageResource.
 */
public class RoomRatingItem {
    private String name;
    private Integer rating;

    public RoomRatingItem(String name, Integer rating) {
        this.name = name;
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public Integer getRating() {
        return rating;
    }
}
