package talratia.radefffactory.online;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import talratia.radefffactory.R;

public class OnlineMyMultiActivity extends AppCompatActivity
{
    private SoundPool poollogin;
    private int disconnected, sonar;
    Integer[] cards = {109, 110, 111, 112, 113, 114, 209, 210, 211, 212, 213, 214, 309, 310, 311, 312, 313, 314, 409, 410,
            411, 412, 413, 414};
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    ImageView deck, koz, mya, myb, myc, myd, mye, myf, cpua, cpub, cpuc, cpud, cpue, cpuf;
    RelativeLayout lay_game;
    Button finishgame;
    TextView toolbar_subtitle;
    private InterstitialAd mInterstitialAd;

    int soundlogin = 1, tinting = 0, turn = 1;
    boolean startOfTheGame = true;
    int moveTime = 1000;
    String currentStatus = "", playerName = "", roomName = "", role = "", message = "",
    opponent;
    boolean gameStarted = false;
    int currentMessageNumber = 2;
    Handler handlerOnline;
    Runnable runnable;
    boolean finishAllActions = false;
    boolean closedFromOpponent = false;
    boolean appInBackground = false;
    int errorTries = 0;

    String roomStatus = "", statusELO = "";
    List<String> roomData, opponentsELO;
    boolean opponentDownloaded = false;

    private void processMessage(String message)
    {
        if (message.contains("deck") && role.equals("guest"))
        {
            message = message.replace("deck", "");
            String [] cardsOnline = message.split(",");

            if (cardsOnline.length > cards.length)
            {
                return;
            }

            Integer[] receivedCards = new Integer[cardsOnline.length];

            try
            {
                for (int i = 0; i < cardsOnline.length; i++)
                {
                    receivedCards[i] = Integer.parseInt(cardsOnline[i]);
                }
            }
            catch (NumberFormatException e)
            {
                return;
            }

            for (int i = 0; i < receivedCards.length; i++)
            {
                cards[i] = receivedCards[i];
            }

            initGame(turn);
            startGame();

            if (startOfTheGame)
            {
                startOfTheGame = false;
                disablePlayer();
                disableCpu();
            }

            lay_game.setVisibility(View.VISIBLE);
        }

        if (message.equals("mya") && role.equals("guest"))
        {
            mya.performClick();
            waittogather();
        }

        if (message.equals("myb") && role.equals("guest"))
        {
            myb.performClick();
            waittogather();
        }

        if (message.equals("myc") && role.equals("guest"))
        {
            myc.performClick();
            waittogather();
        }

        if (message.equals("myd") && role.equals("guest"))
        {
            myd.performClick();
            waittogather();
        }

        if (message.equals("mye") && role.equals("guest"))
        {
            mye.performClick();
            waittogather();
        }

        if (message.equals("myf") && role.equals("guest"))
        {
            myf.performClick();
            waittogather();
        }

        if (message.equals("cpua") && role.equals("host"))
        {
            cpua.performClick();
            waittogather();
        }

        if (message.equals("cpub") && role.equals("host"))
        {
            cpub.performClick();
            waittogather();
        }

        if (message.equals("cpuc") && role.equals("host"))
        {
            cpuc.performClick();
            waittogather();
        }

        if (message.equals("cpud") && role.equals("host"))
        {
            cpud.performClick();
            waittogather();
        }

        if (message.equals("cpue") && role.equals("host"))
        {
            cpue.performClick();
            waittogather();
        }

        if (message.equals("cpuf") && role.equals("host"))
        {
            cpuf.performClick();
            waittogather();
        }

        if (message.equals("changedPlayer") && role.equals("guest"))
        {
            changeNinePlayer();
        }

        if (message.equals("changedCpu") && role.equals("host"))
        {
            changeNineCpu();
        }

        if (message.equals("closed") && closed != 1)
        {
            closedFromOpponent = true;
            deck.performClick();
        }
    }

    int closed = 0;

    boolean leavingTheGame = true, backPressed = false;

    @Override
    protected void onStart()
    {
        super.onStart();
        leavingTheGame = true;
    }

    CountDownTimer countDownTimerClose;

    @Override
    protected void onRestart()
    {
        super.onRestart();

        appInBackground = false;
        AlarmHandler alarmHandler = new AlarmHandler(this);
        alarmHandler.cancelAlarm();

        if ((handlerOnline == null) && leavingTheGame)
        {
            toolbar_subtitle.setText(getString(R.string.online_left));

            if (soundlogin == 1)
            {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        appInBackground = true;

        if (backPressed)
        {
            if (handlerOnline != null)
            {
                toolbar_subtitle.setText(getString(R.string.online_left));

                if (soundlogin == 1)
                {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                        }
                    }, 1000);
                }

                disableCpu();
                disablePlayer();
                koz.setEnabled(false);
                deck.setEnabled(false);

                cancelTimer();
                countDownTimerClose.cancel();

                handlerOnline.removeCallbacksAndMessages(null);

                DestroyRoom destroyRoom = new DestroyRoom();
                destroyRoom.execute();
            }
        }
        else
        {
            if (leavingTheGame && handlerOnline != null)
            {
                SharedPreferences preferences = getSharedPreferences("PREFS", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("deleteRoom", roomName);

                if (gameStarted)
                {
                    editor.putBoolean("penaltyELO", true);
                }
                else
                {
                    editor.putBoolean("penaltyELO", false);
                }

                editor.apply();

                AlarmHandler alarmHandler = new AlarmHandler(this);
                alarmHandler.createAlarm();
            }
        }
    }

    public void loadInterstitial(String interstitialID)
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, interstitialID, adRequest,
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd)
                    {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        mInterstitialAd = null;
                    }
                });
    }

    public void displayInterstitial()
    {
        if (mInterstitialAd != null)
        {
            mInterstitialAd.show(this);
        }
    }

    public int getSortCard(int card)
    {
        if (card == 1)
        {
            return 109;
        }

        if (card == 2)
        {
            return 112;
        }

        if (card == 3)
        {
            return 113;
        }

        if (card == 4)
        {
            return 114;
        }

        if (card == 5)
        {
            return 110;
        }

        if (card == 6)
        {
            return 111;
        }

        if (card == 7)
        {
            return 209;
        }

        if (card == 8)
        {
            return 212;
        }

        if (card == 9)
        {
            return 213;
        }

        if (card == 10)
        {
            return 214;
        }

        if (card == 11)
        {
            return 210;
        }

        if (card == 12)
        {
            return 211;
        }

        if (card == 13)
        {
            return 309;
        }

        if (card == 14)
        {
            return 312;
        }

        if (card == 15)
        {
            return 313;
        }

        if (card == 16)
        {
            return 314;
        }

        if (card == 17)
        {
            return 310;
        }

        if (card == 18)
        {
            return 311;
        }

        if (card == 19)
        {
            return 409;
        }

        if (card == 20)
        {
            return 412;
        }

        if (card == 21)
        {
            return 413;
        }

        if (card == 22)
        {
            return 414;
        }

        if (card == 23)
        {
            return 410;
        }

        if (card == 24)
        {
            return 411;
        }

        return 0;
    }

    public int getSortIndex(int card)
    {
        if (card == 109)
        {
            return 1;
        }

        if (card == 112)
        {
            return 2;
        }

        if (card == 113)
        {
            return 3;
        }

        if (card == 114)
        {
            return 4;
        }

        if (card == 110)
        {
            return 5;
        }

        if (card == 111)
        {
            return 6;
        }

        if (card == 209)
        {
            return 7;
        }

        if (card == 212)
        {
            return 8;
        }

        if (card == 213)
        {
            return 9;
        }

        if (card == 214)
        {
            return 10;
        }

        if (card == 210)
        {
            return 11;
        }

        if (card == 211)
        {
            return 12;
        }

        if (card == 309)
        {
            return 13;
        }

        if (card == 312)
        {
            return 14;
        }

        if (card == 313)
        {
            return 15;
        }

        if (card == 314)
        {
            return 16;
        }

        if (card == 310)
        {
            return 17;
        }

        if (card == 311)
        {
            return 18;
        }

        if (card == 409)
        {
            return 19;
        }

        if (card == 412)
        {
            return 20;
        }

        if (card == 413)
        {
            return 21;
        }

        if (card == 414)
        {
            return 22;
        }

        if (card == 410)
        {
            return 23;
        }

        if (card == 411)
        {
            return 24;
        }

        return 0;
    }

    private class DestroyRoom extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            NetworkHandler.deleteRoom(roomName);
            return null;
        }
    }

    private class SendMessage extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            currentStatus = NetworkHandler.sendMessage(roomName, message);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            switch (currentStatus)
            {
                case "SUCCESS":
                {
                    currentMessageNumber++;

                    if (message.contains("changed") || message.contains("closed") || message.contains("deck"))
                    {
                        if (turn == 1)
                        {
                            enablePlayer();

                            if (role.equals("host"))
                            {
                                koz.setEnabled(true);
                                deck.setEnabled(true);
                            }
                        }

                        if (turn == 2)
                        {
                            enableCpu();

                            if (role.equals("guest"))
                            {
                                koz.setEnabled(true);
                                deck.setEnabled(true);
                            }
                        }
                    }
                    else
                    {
                        waittogather();
                    }

                    if (opponent != null)
                    {
                        toolbar_subtitle.setText(getString(R.string.online_connected) + opponent);
                    }

                    break;
                }
                case "ERROR":
                {
                    SendMessage sendMessage = new SendMessage();
                    sendMessage.execute();
                    break;
                }
            }
        }
    }

    private class RefreshRoom extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            if (!finishAllActions)
            {
                if (errorTries == 5)
                {
                    roomStatus = "ERROR_GONE";
                }
                else
                {
                    errorTries++;
                    roomStatus = NetworkHandler.downloadRoomData(roomName);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            if (roomStatus.equals("ERROR_GONE"))
            {
                if (handlerOnline != null)
                {
                    handlerOnline.removeCallbacksAndMessages(null);
                    handlerOnline = null;
                }

                toolbar_subtitle.setText(getString(R.string.online_left));

                if (soundlogin == 1)
                {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                        }
                    }, 1000);
                }

                disableCpu();
                disablePlayer();
                koz.setEnabled(false);
                deck.setEnabled(false);
                cancelTimer();

                countDownTimerClose.cancel();
            }
            else
            {
                if (roomStatus.equals("ERROR"))
                {
                    toolbar_subtitle.setText(getString(R.string.text_transfer));
                    RefreshRoom refreshRoom = new RefreshRoom();
                    refreshRoom.execute();
                }
                else
                {
                    errorTries = 0;

                    String[] data = roomStatus.split("\n");
                    roomData = new ArrayList<>();
                    roomData.addAll(Arrays.asList(data));

                    if (roomData.size() != 0)
                    {
                        if (!gameStarted)
                        {
                            if (roomData.size() == 1)
                            {
                                Log.d("roomData", "Host: " + roomData.get(0));
                            }

                            if (roomData.size() == 2)
                            {
                                Log.d("roomData", "Host: " + roomData.get(0));
                                Log.d("roomData", "Guest: " + roomData.get(1));

                                gameStarted = true;
                                roleStuff();

                                if (soundlogin == 1)
                                {
                                    poollogin.play(sonar, 1F, 1F, 0, 0, 1F);
                                }

                                hideWebImage();
                            }
                        }
                        else
                        {
                            Log.d("gameStarted", "true");

                            if (role.equals("host"))
                            {
                                opponent = roomData.get(1);
                            }
                            else
                            {
                                opponent = roomData.get(0);
                            }

                            if (opponent != null && finishgame.getVisibility() == View.INVISIBLE)
                            {
                                toolbar_subtitle.setText(getString(R.string.online_connected) + opponent);
                            }

                            if (!opponentDownloaded)
                            {
                                DownloadPlayerELO downloadPlayerELO = new DownloadPlayerELO();
                                downloadPlayerELO.execute();
                            }

                            // The first two lines are the host and guest names, moves follow
                            if (roomData.size() >= currentMessageNumber+1)
                            {
                                finishAllActions = true;
                                Log.d("currentMessage", roomData.get(currentMessageNumber));

                                if (role.equals("host"))
                                {
                                    if (roomData.get(currentMessageNumber).contains("guest:"))
                                    {
                                        processMessage(roomData.get(currentMessageNumber).replace("guest:", ""));
                                        currentMessageNumber++;
                                    }
                                }
                                else
                                {
                                    if (roomData.get(currentMessageNumber).contains("host:"))
                                    {
                                        processMessage(roomData.get(currentMessageNumber).replace("host:", ""));
                                        currentMessageNumber++;
                                    }
                                }
                            }
                            else
                            {
                                finishAllActions = false;
                            }
                        }

                        if (handlerOnline != null)
                        {
                            handlerOnline.postDelayed(runnable, moveTime);
                        }
                    }
                    else
                    {
                        if (handlerOnline != null)
                        {
                            handlerOnline.removeCallbacksAndMessages(null);
                            handlerOnline = null;
                        }

                        toolbar_subtitle.setText(getString(R.string.online_left));

                        if (soundlogin == 1)
                        {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    poollogin.play(disconnected, 1F, 1F, 0, 0, 1F);
                                }
                            }, 1000);
                        }

                        disableCpu();
                        disablePlayer();
                        koz.setEnabled(false);
                        deck.setEnabled(false);
                        cancelTimer();

                        countDownTimerClose.cancel();
                    }
                }
            }

            if (tinting == 1)
            {
                disabledCards();
            }
        }
    }

    private class DownloadPlayerELO extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR) - 2000;

            String date = "";
            if (day < 10)
            {
                date += "0" + day;
            }
            else
            {
                date += day;
            }
            date += "_";
            if (month < 10)
            {
                date += "0" + month;
            }
            else
            {
                date += month;
            }
            date += "_" + year;
            opponentsELO = NetworkHandler.downloadPlayersELODay("today_" + date);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            if (opponentsELO.size() > 0)
            {
                String opponentELO = "";
                for (String e : opponentsELO)
                {
                    if (e.contains("[PLAYER]" + opponent + "[ELO]"))
                    {
                        opponentELO = e.substring(e.indexOf("[ELO]") + 5);
                    }
                }

                opponentELO = opponentELO.equals("") ? "1000" : opponentELO;
                ImageView iv_rating = (ImageView) findViewById(R.id.iv_rating);
                iv_rating.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showToastWithText(getString(R.string.toast_rating));
                    }
                });
                iv_rating.setImageResource(RatingCalculator.showRating(opponentELO));
                opponentDownloaded = true;
            }
            else
            {
                ImageView iv_rating = (ImageView) findViewById(R.id.iv_rating);
                iv_rating.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showToastWithText(getString(R.string.toast_rating));
                    }
                });
                iv_rating.setImageResource(RatingCalculator.showRating("1000"));
            }

            SharedPreferences preferences = getSharedPreferences("PREFS", 0);
            String yourELOToday = preferences.getString("playerELOToday", "1000");

            ImageView iv_rating_my = (ImageView) findViewById(R.id.iv_rating_my);
            iv_rating_my.setImageResource(RatingCalculator.showRating(yourELOToday));

            iv_rating_my.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showToastWithText(getString(R.string.toast_rating_my));
                }
            });
        }
    }

    private class AddPlayerELO extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            String playerELO = settings.getString("playerELO", "1000");
            String playerELOToday = settings.getString("playerELOToday", "1000");

            statusELO = NetworkHandler.addPlayerELO(playerName, playerELO, playerELOToday);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            SharedPreferences preferences = getSharedPreferences("PREFS", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("statusELO", statusELO);
            editor.apply();
        }
    }
}
