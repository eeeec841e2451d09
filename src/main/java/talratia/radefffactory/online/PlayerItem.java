/*
 * Read-only row data for one player, consumed by PlayersAdapter.
 */
package talratia.radefffactory.online;

public class PlayerItem {
    private String name;
    /**
     * Holds a drawable resource id, which PlayersAdapter shows via setImageResource; the ELO stays
     * text.
     */
    private Integer rating;
    private String elo;

    public PlayerItem(String name, Integer rating, String elo) {
        this.name = name;
        this.rating = rating;
        this.elo = elo;
    }

    public String getName() {
        return name;
    }

    public Integer getRating() {
        return rating;
    }

    public String getElo() {
        return elo;
    }
}
