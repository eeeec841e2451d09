/*
 * Runs when the delayed alarm fires: it applies a pending rating penalty and then deletes the
 * player's room on the server. onReceive reads the room and player names from PREFS and lowers
 * both stored ratings when the penaltyELO flag is set and a room name exists. It then starts the
 * rating upload and the room deletion as background tasks. These tasks read the receiver's fields,
 * and the broadcast stays open until the deletion finishes.
 */
package talratia.radefffactory.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import talratia.radefffactory.R;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * These fields are set in onReceive and read later by the inner tasks.
     */
    Context context;
    String playerName, roomName;
    /**
     * AddPlayerELO fills this from the upload and saves it under statusELO.
     */
    String statusELO = "";
    // Keeps the broadcast, and so the process, alive until the room is deleted
    PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Without goAsync, the broadcast would count as finished when onReceive returns, before
        // the network tasks have run.
        pendingResult = goAsync();

        // Read preferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // An empty name skips the penalty, but DestroyRoom below still runs with it.
        roomName = sharedPreferences.getString("deleteRoom", "");
        playerName = sharedPreferences.getString("playerName", "");

        // Check for penalty to ELO
        if (sharedPreferences.getBoolean("penaltyELO", false) && !roomName.equals("")) {
            // Ratings are stored as decimal strings, so parseInt needs numeric values in PREFS. A
            // missing key falls back to the initial rating.
            int eloOld = Integer.parseInt(sharedPreferences.getString("playerELO", RatingCalculator.initELO));
            int eloTodayOld = Integer.parseInt(sharedPreferences.getString("playerELOToday", RatingCalculator.initELO));

            // The penalty is subtracted and the result clamped at zero. For example, a rating of
            // 15 against a penalty of 20 gives 0 instead of -5.
            int eloNew = eloOld - RatingCalculator.penaltyELO < 0 ? 0 : eloOld - RatingCalculator.penaltyELO;
            int eloTodayNew = eloTodayOld - RatingCalculator.penaltyELO < 0 ? 0 : eloTodayOld - RatingCalculator.penaltyELO;

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("playerELO", String.valueOf(eloNew));
            editor.putString("playerELOToday", String.valueOf(eloTodayNew));
            // Clearing the flag in the same edit stops a later alarm from charging the penalty
            // again. Because apply updates memory at once, AddPlayerELO reads the new values.
            editor.putBoolean("penaltyELO", false);
            editor.apply();

            // Send the penalized ELO to the server
            new AddPlayerELO().execute();
        }

        // Destroy player room
        new AlarmReceiver.DestroyRoom().execute();
    }

    private class AddPlayerELO extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
            String eloValue = sharedPreferences.getString("playerELO", RatingCalculator.initELO);
            String eloTodayValue = sharedPreferences.getString("playerELOToday", RatingCalculator.initELO);

            statusELO = NetworkHandler.addPlayerELO(playerName, eloValue, eloTodayValue);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("statusELO", statusELO);
            editor.apply();
        }
    }

    private class DestroyRoom extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... param) {
            // roomName is read on the worker thread, after onReceive has set it.
            NetworkHandler.deleteRoom(roomName);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Toast.makeText(context, context.getString(R.string.online_left), Toast.LENGTH_SHORT).show();
            // Runs after the penalty upload, which goes first on the same serial executor
            pendingResult.finish();
        }
    }
}
