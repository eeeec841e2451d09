/*
 * Converts ELO scores kept as decimal strings into star drawables, and moves a score by 25 points
 * per unit of game result. Only subtraction is floored at zero.
 */
package talratia.radefffactory.online;

import talratia.radefffactory.R;

public class RatingCalculator {
    public static final String initELO = "1000";
    public static final int penaltyELO = 250;

    /**
     * Thresholds step by 1000: for example "2500" gives ic_stars2, "5000" and above give
     * ic_stars5, and anything below 2000, negatives included, gives ic_stars1.
     */
    public static Integer showRating(String elo) {
        try {
            int i = Integer.parseInt(elo);
            if (i < 2000) {
                return R.drawable.ic_stars1;
            } else if (i < 3000) {
                return R.drawable.ic_stars2;
            } else if (i < 4000) {
                return R.drawable.ic_stars3;
            } else if (i < 5000) {
                return R.drawable.ic_stars4;
            } else {
                return R.drawable.ic_stars5;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Text that fails to parse, such as null or "abc", lands here and gets ic_stars0.
        return R.drawable.ic_stars0;
    }

    public static String addPoints(String currentELO, int gameResult) {
        int current = Integer.parseInt(currentELO);
        // For example, "1000" with gameResult 2 gives "1050"; unparsable input throws
        // NumberFormatException to the caller.
        return String.valueOf(current + gameResult * 25);
    }

    public static String removePoints(String currentELO, int gameResult) {
        int current = Integer.parseInt(currentELO);
        int result = current - gameResult * 25;
        // For example, "30" with gameResult 2 would be -20, so it is clamped to "0".
        if (result < 0) {
            result = 0;
        }
        return String.valueOf(result);
    }
}
