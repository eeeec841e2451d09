package talratia.radefffactory.online;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import talratia.radefffactory.FingerCards;
import talratia.radefffactory.R;
import talratia.radefffactory.ScoreCheck;

// This file is an excerpt of a larger activity class. It holds the card fields, the card
// resource setup, the turn and enable/disable handling, the toast and web-image helpers,
// the options menu and back handling, and the activity result and message sending.
// Members used here but declared in other parts of the class:
//   SharedPreferences settings
//   String playerName
//   String statusELO
//   private void initGame(int i)
//   private void startGame()
//   private void endGame()
//   public void displayInterstitial()
//   private class SendMessage extends AsyncTask<Void, Void, Void>
public class OnlineMyMultiActivity extends AppCompatActivity {

    ImageView iv_web;

    ImageView cpua;
    ImageView cpub;
    ImageView cpuc;
    ImageView cpud;
    ImageView cpue;
    ImageView cpuf;
    ImageView mya;
    ImageView myb;
    ImageView myc;
    ImageView myd;
    ImageView mye;
    ImageView myf;
    ImageView koz;
    ImageView deck;
    ImageView cpucard;
    ImageView mycard;

    TextView toolbar_title;
    TextView toolbar_subtitle;

    String fingerCards = "";

    int clubsnine;
    int clubsten;
    int clubsjack;
    int clubsqueen;
    int clubsking;
    int clubsace;
    int diamondsnine;
    int diamondsten;
    int diamondsjack;
    int diamondsqueen;
    int diamondsking;
    int diamondsace;
    int heartsnine;
    int heartsten;
    int heartsjack;
    int heartsqueen;
    int heartsking;
    int heartsace;
    int spadesnine;
    int spadesten;
    int spadesjack;
    int spadesqueen;
    int spadesking;
    int spadesace;

    private SoundPool pool;
    private int sound_twenty;
    private int sound_fourty;
    private SoundPool poollogin;
    int soundlogin = 1;
    int sound = 1;

    CountDownTimer countDownTimer;
    CountDownTimer countDownTimerClose;
    TextView tv_time;

    Typeface tf;
    TextView tv_plus;

    int turn = 1;

    String roomName = "";
    String role = "";
    String message = "";

    boolean gameStarted = false;
    boolean leavingTheGame = true;
    boolean backPressed = false;

    Handler handlerOnline;

    SharedPreferences.Editor editor;

    private void frontOfCardsResources_a()
    {
        clubsnine = R.drawable.clubsninea;
        clubsten = R.drawable.clubstena;
        clubsjack = R.drawable.clubsjacka;
        clubsqueen = R.drawable.clubsqueena;
        clubsking = R.drawable.clubskinga;
        clubsace = R.drawable.clubsacea;
        diamondsnine = R.drawable.diamondsninea;
        diamondsten = R.drawable.diamondstena;
        diamondsjack = R.drawable.diamondsjacka;
        diamondsqueen = R.drawable.diamondsqueena;
        diamondsking = R.drawable.diamondskinga;
        diamondsace = R.drawable.diamondsacea;
        heartsnine = R.drawable.heartsninea;
        heartsten = R.drawable.heartstena;
        heartsjack = R.drawable.heartsjacka;
        heartsqueen = R.drawable.heartsqueena;
        heartsking = R.drawable.heartskinga;
        heartsace = R.drawable.heartsacea;
        spadesnine = R.drawable.spadesninea;
        spadesten = R.drawable.spadestena;
        spadesjack = R.drawable.spadesjacka;
        spadesqueen = R.drawable.spadesqueena;
        spadesking = R.drawable.spadeskinga;
        spadesace = R.drawable.spadesacea;
    }

    private void frontOfCardsResources_b()
    {
        clubsnine = R.drawable.clubsnineb;
        clubsten = R.drawable.clubstenb;
        clubsjack = R.drawable.clubsjackb;
        clubsqueen = R.drawable.clubsqueenb;
        clubsking = R.drawable.clubskingb;
        clubsace = R.drawable.clubsaceb;
        diamondsnine = R.drawable.diamondsnineb;
        diamondsten = R.drawable.diamondstenb;
        diamondsjack = R.drawable.diamondsjackb;
        diamondsqueen = R.drawable.diamondsqueenb;
        diamondsking = R.drawable.diamondskingb;
        diamondsace = R.drawable.diamondsaceb;
        heartsnine = R.drawable.heartsnineb;
        heartsten = R.drawable.heartstenb;
        heartsjack = R.drawable.heartsjackb;
        heartsqueen = R.drawable.heartsqueenb;
        heartsking = R.drawable.heartskingb;
        heartsace = R.drawable.heartsaceb;
        spadesnine = R.drawable.spadesnineb;
        spadesten = R.drawable.spadestenb;
        spadesjack = R.drawable.spadesjackb;
        spadesqueen = R.drawable.spadesqueenb;
        spadesking = R.drawable.spadeskingb;
        spadesace = R.drawable.spadesaceb;
    }

    private void dealingAnimation()
    {
        Animation animationA = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealinga);
        Animation animationB = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingb);
        Animation animationC = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingc);
        Animation animationD = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingd);
        Animation animationE = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealinge);
        Animation animationF = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingf);

        cpua.startAnimation(animationA);
        cpub.startAnimation(animationB);
        cpuc.startAnimation(animationC);
        cpud.startAnimation(animationD);
        cpue.startAnimation(animationE);
        cpuf.startAnimation(animationF);

        mya.startAnimation(animationA);
        myb.startAnimation(animationB);
        myc.startAnimation(animationC);
        myd.startAnimation(animationD);
        mye.startAnimation(animationE);
        myf.startAnimation(animationF);

        Animation animationKoz = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dealingkoz);
        koz.startAnimation(animationKoz);
    }

    private void playSoundMarriage()
    {
        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+20") && cpucard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_twenty, 1, 1, 0, 0, 1);
            }

            endGame();
        }
        else
        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+40") && cpucard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_fourty, 1, 1, 0, 0, 1);
            }

            endGame();
        }

        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+20") && mycard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_twenty, 1, 1, 0, 0, 1);
            }

            endGame();
        }
        else
        if(tv_plus.getVisibility() == View.VISIBLE && tv_plus.getText().toString().equalsIgnoreCase("+40") && mycard.getVisibility() == View.INVISIBLE)
        {
            if(sound == 1)
            {
                pool.play(sound_fourty, 1, 1, 0, 0, 1);
            }

            endGame();
        }
    }

    private void throwRandomCard()
    {
        if(role.equals("host"))
        {
            if(mya.isEnabled() && mya.getVisibility() == View.VISIBLE)
            {
                mya.performClick();
            }
            else if(myb.isEnabled() && myb.getVisibility() == View.VISIBLE)
            {
                myb.performClick();
            }
            else if(myc.isEnabled() && myc.getVisibility() == View.VISIBLE)
            {
                myc.performClick();
            }
            else if(myd.isEnabled() && myd.getVisibility() == View.VISIBLE)
            {
                myd.performClick();
            }
            else if(mye.isEnabled() && mye.getVisibility() == View.VISIBLE)
            {
                mye.performClick();
            }
            else if(myf.isEnabled() && myf.getVisibility() == View.VISIBLE)
            {
                myf.performClick();
            }
        }
        else if(role.equals("guest"))
        {
            if(cpua.isEnabled() && cpua.getVisibility() == View.VISIBLE)
            {
                cpua.performClick();
            }
            else if(cpub.isEnabled() && cpub.getVisibility() == View.VISIBLE)
            {
                cpub.performClick();
            }
            else if(cpuc.isEnabled() && cpuc.getVisibility() == View.VISIBLE)
            {
                cpuc.performClick();
            }
            else if(cpud.isEnabled() && cpud.getVisibility() == View.VISIBLE)
            {
                cpud.performClick();
            }
            else if(cpue.isEnabled() && cpue.getVisibility() == View.VISIBLE)
            {
                cpue.performClick();
            }
            else if(cpuf.isEnabled() && cpuf.getVisibility() == View.VISIBLE)
            {
                cpuf.performClick();
            }
        }
    }

    private void startTimer()
    {
        countDownTimer.start();
        countDownTimerClose.cancel();
    }

    private void cancelTimer()
    {
        countDownTimer.cancel();

        tv_time.setText("20");
        countDownTimerClose.start();
    }

    private void enablePlayer()
    {
        if(role.equals("host"))
        {
            mya.setEnabled(true);
            myb.setEnabled(true);
            myc.setEnabled(true);
            myd.setEnabled(true);
            mye.setEnabled(true);
            myf.setEnabled(true);
        }

        if(role.equals("host"))
        {
            toolbar_title.setText(getString(R.string.online_your_turn));

            startTimer();
        }
        else
        {
            toolbar_title.setText(getString(R.string.online_opps_turn));

            cancelTimer();
        }
    }

    private void enableCpu()
    {
        if(role.equals("guest"))
        {
            cpua.setEnabled(true);
            cpub.setEnabled(true);
            cpuc.setEnabled(true);
            cpud.setEnabled(true);
            cpue.setEnabled(true);
            cpuf.setEnabled(true);
        }

        if(role.equals("guest"))
        {
            toolbar_title.setText(getString(R.string.online_your_turn));

            startTimer();
        }
        else
        {
            toolbar_title.setText(getString(R.string.online_opps_turn));

            cancelTimer();
        }
    }

    private void disablePlayer()
    {
        mya.setEnabled(false);
        myb.setEnabled(false);
        myc.setEnabled(false);
        myd.setEnabled(false);
        mye.setEnabled(false);
        myf.setEnabled(false);
    }

    private void disableCpu()
    {
        cpua.setEnabled(false);
        cpub.setEnabled(false);
        cpuc.setEnabled(false);
        cpud.setEnabled(false);
        cpue.setEnabled(false);
        cpuf.setEnabled(false);
    }

    private void showToastWithText(String text)
    {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lay_toast));

        TextView tv_toast = layout.findViewById(R.id.tv_toast);
        tv_toast.setTypeface(tf);
        tv_toast.setText(text);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    private void showWebImage()
    {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.50f, Animation.RELATIVE_TO_SELF, 0.50f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        iv_web = (ImageView) findViewById(R.id.iv_web);
        iv_web.startAnimation(rotateAnimation);
        iv_web.setVisibility(View.VISIBLE);
    }

    private void hideWebImage()
    {
        iv_web.clearAnimation();
        iv_web.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_game, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case R.id.item_result:

                if(!role.equals(""))
                {
                    leavingTheGame = false;

                    Intent scoreCheckIntent = new Intent(getApplicationContext(), ScoreCheck.class);
                    scoreCheckIntent.putExtra("role", role);

                    if(handlerOnline != null)
                    {
                        scoreCheckIntent.putExtra("roomName", roomName);

                        if(gameStarted)
                        {
                            editor.putBoolean("penaltyELO", true);
                            editor.apply();
                        }
                        else
                        {
                            editor.putBoolean("penaltyELO", false);
                            editor.apply();
                        }
                    }
                    else
                    {
                        scoreCheckIntent.putExtra("roomName", "");
                    }

                    startActivity(scoreCheckIntent);
                }
                break;

            case R.id.item_hand:

                if(!role.equals(""))
                {
                    leavingTheGame = false;

                    editor.putString("fingercards", fingerCards);
                    editor.apply();

                    Intent fingerCardsIntent = new Intent(getApplicationContext(), FingerCards.class);

                    if(handlerOnline != null)
                    {
                        fingerCardsIntent.putExtra("roomName", roomName);

                        if(gameStarted)
                        {
                            editor.putBoolean("penaltyELO", true);
                            editor.apply();
                        }
                        else
                        {
                            editor.putBoolean("penaltyELO", false);
                            editor.apply();
                        }
                    }
                    else
                    {
                        fingerCardsIntent.putExtra("roomName", "");
                    }

                    startActivity(fingerCardsIntent);
                }
                break;

            case android.R.id.home:

                if(handlerOnline != null && gameStarted)
                {
                    AlertDialog.Builder build = new AlertDialog.Builder(this);
                    build.setMessage(getString(R.string.text_quit)).setCancelable(true).setPositiveButton(getString(R.string.text_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    if(handlerOnline != null && gameStarted)
                                    {
                                        SharedPreferences sp = getSharedPreferences("PREFS", 0);

                                        int elo_n = Integer.parseInt(sp.getString("playerELO", "1000"));
                                        int elo_onlinetoday_n = Integer.parseInt(sp.getString("playerELOToday", "1000"));

                                        elo_n = elo_n - 250;
                                        if(elo_n < 0)
                                        {
                                            elo_n = 0;
                                        }

                                        elo_onlinetoday_n = elo_onlinetoday_n - 250;
                                        if(elo_onlinetoday_n < 0)
                                        {
                                            elo_onlinetoday_n = 0;
                                        }

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("playerELO", String.valueOf(elo_n));
                                        edit.putString("playerELOToday", String.valueOf(elo_onlinetoday_n));
                                        edit.apply();

                                        new AddPlayerELO().execute();
                                    }

                                    editor.putInt("my", 0);
                                    editor.putInt("cpu", 0);
                                    editor.apply();

                                    backPressed = true;

                                    displayInterstitial();

                                    finish();

                                }
                            }).setNegativeButton(getString(R.string.text_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    dialog.dismiss();

                                }
                            });
                    AlertDialog alert = build.create();
                    alert.show();
                }
                else
                {
                    editor.putInt("my", 0);
                    editor.putInt("cpu", 0);
                    editor.apply();

                    backPressed = true;

                    displayInterstitial();

                    finish();
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed()
    {
        if(handlerOnline != null && gameStarted)
        {
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setMessage(getString(R.string.text_quit)).setCancelable(true).setPositiveButton(getString(R.string.text_yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                            if(handlerOnline != null && gameStarted)
                            {
                                SharedPreferences sp = getSharedPreferences("PREFS", 0);

                                int elo_n = Integer.parseInt(sp.getString("playerELO", "1000"));
                                int elo_onlinetoday_n = Integer.parseInt(sp.getString("playerELOToday", "1000"));

                                elo_n = elo_n - 250;
                                if(elo_n < 0)
                                {
                                    elo_n = 0;
                                }

                                elo_onlinetoday_n = elo_onlinetoday_n - 250;
                                if(elo_onlinetoday_n < 0)
                                {
                                    elo_onlinetoday_n = 0;
                                }

                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("playerELO", String.valueOf(elo_n));
                                edit.putString("playerELOToday", String.valueOf(elo_onlinetoday_n));
                                edit.apply();

                                new AddPlayerELO().execute();
                            }

                            editor.putInt("my", 0);
                            editor.putInt("cpu", 0);
                            editor.apply();

                            backPressed = true;

                            displayInterstitial();

                            finish();

                        }
                    }).setNegativeButton(getString(R.string.text_no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                            dialog.dismiss();

                        }
                    });
            AlertDialog alert = build.create();
            alert.show();
        }
        else
        {
            editor.putInt("my", 0);
            editor.putInt("cpu", 0);
            editor.apply();

            backPressed = true;

            displayInterstitial();

            finish();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DestroyRoom extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            NetworkHandler.deleteRoom(roomName);

            return null;
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        cpua.setImageBitmap(null);
        cpub.setImageBitmap(null);
        cpuc.setImageBitmap(null);
        cpud.setImageBitmap(null);
        cpue.setImageBitmap(null);
        cpuf.setImageBitmap(null);
        mya.setImageBitmap(null);
        myb.setImageBitmap(null);
        myc.setImageBitmap(null);
        myd.setImageBitmap(null);
        mye.setImageBitmap(null);
        myf.setImageBitmap(null);
        koz.setImageBitmap(null);
        deck.setImageBitmap(null);
        cpucard.setImageBitmap(null);
        mycard.setImageBitmap(null);

        if(sound == 1)
        {
            pool.release();
        }

        if(soundlogin == 1)
        {
            poollogin.release();
        }

        if(handlerOnline != null)
        {
            handlerOnline.removeCallbacksAndMessages(null);

            new DestroyRoom().execute();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1010)
        {
            SharedPreferences sp = getSharedPreferences("PREFS", 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("penaltyELO", false);
            editor.apply();

            leavingTheGame = true;

            if(resultCode == RESULT_OK)
            {
                if(role.equals("host"))
                {
                    initGame(turn);
                    startGame();
                }
                else
                {
                    toolbar_subtitle.setText(getText(R.string.text_transfer));
                }
            }

            if (resultCode == RESULT_CANCELED)
            {
                editor.putInt("my", 0);
                editor.putInt("cpu", 0);
                editor.apply();

                backPressed = true;

                displayInterstitial();

                finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class AddPlayerELO extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids) {

            String playerELOValue = settings.getString("playerELO", "1000");
            String playerELOTodayValue = settings.getString("playerELOToday", "1000");

            statusELO = NetworkHandler.addPlayerELO(playerName, playerELOValue, playerELOTodayValue);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            SharedPreferences sp = getSharedPreferences("PREFS", 0);
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("statusELO", statusELO);
            ed.apply();
        }
    }

    private void sendMessage(String text) {

        disablePlayer();
        disableCpu();

        koz.setEnabled(false);
        deck.setEnabled(false);

        message = role + ":" + text;

        new SendMessage().execute();

        toolbar_subtitle.setText(getString(R.string.text_transfer));
    }
}
