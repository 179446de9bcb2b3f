/*
 * Bridges the game's PayInterface to Android and the Egame SDK. Purchase, about and exit requests
 * are posted as messages to MainActivity.handler, which forwards what 0 (purchases) to the
 * SDKMessage pay flow. Other calls reach MainActivity's static activity reference directly for
 * package data, memory, the dialer and media scanning. exit(false) shows the SDK's exit
 * confirmation, whose two callbacks either end the process or resume the game by resetting shared
 * MySwitch and MyLoading flags.
 */
package com.pridanor.girlsfighting;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.pridanor.girlsfighting.core.util.PayInterface;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoading;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.badlogic.gdx.Gdx;
import com.umeng.analytics.MobclickAgent;

public class AndroidPay  implements PayInterface{
    public Context context;
    /**
     * The stored context is only used for Umeng event logging; the other methods go through
     * MainActivity.me.
     */
    public AndroidPay(Context context) {
        this.context = context;
    }
    @Override
    public boolean canSendAgain() {

        return false;

    }
        @Override
        public void send(int id) {
            // Posts what 0 with the boxed item id; MainActivity's handler unboxes it and calls
            // sdkInterface.sendMessage, so payment starts from the handler rather than directly
            // from the caller.
            MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0, id));


        }

        @Override
        public void about() {

            // Posts what 2; the shown handleMessage only branches on what 0.
            MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(2));

        }
        @Override
        public void moreGame() {
            EgamePay.moreGame(MainActivity.me);

        }

        @Override
        public void loading360() {

        }

        @Override
        public void updateScore() {

        }

        @Override
        public void getName() {
            // Delegates to SDKMessage.setName, which posts the nickname dialog through its own
            // handler.
            MainActivity.sdkInterface.setName();

        }



        @Override
        public void FriendsRank() {

        }

        @Override
        public void Compensation() {

        }

        @Override
        public void updateSpend(String event) {
            // Logs the given string as a Umeng custom event against the stored context.
            MobclickAgent.onEvent(context, event);
        }

        @Override
        public void TencentSDK(int id) {

        }



        @Override
        public void WDJAdvertisement(int id) {

        }

        @Override
        public void pause() {

        }

        @Override
        public void goToForum(int id) {

        }

        @Override
        public void refreshPNG(String pngString) {
            MainActivity.refreshPNG(pngString);

        }
    @Override
    public long getAvailMemory() {
        ActivityManager am = (ActivityManager) MainActivity.me
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Available system memory in bytes, as reported by ActivityManager.MemoryInfo.
        return mi.availMem;
    }

        @Override
        public String getVersion() {
            // Stays empty if the package lookup throws, so callers get an empty string rather than
            // null.
            String versionName = "";

            try {
                PackageManager manager = MainActivity.me.getPackageManager();
                PackageInfo info = manager.getPackageInfo(
                        MainActivity.me.getPackageName(), 0);
                versionName = info.versionName;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionName;
        }
        @Override
        public String getPackName(){
            return MainActivity.me.getPackageName();

        }
        @Override
        public byte[] getMskey(){
            byte[] bs = null;
            int _flag = PackageManager.GET_SIGNATURES;

            PackageManager pkManager = MainActivity.me.getPackageManager();
            try {
                String pkgname = MainActivity.me.getPackageName();
                PackageInfo packageInfo = pkManager.getPackageInfo(pkgname, _flag);
                // Only the first signing signature is used; the result stays null if the package
                // name lookup fails.
                Signature sign = packageInfo.signatures[0];
                bs = sign.toByteArray();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return bs;
        }
        @Override
        public String getPID(){
            return "";
        }
        @Override
        public void exit() {
            exit(false);
        }

        @Override
        public void exit(boolean isEx) {
            // true ends the libGDX app and then the JVM at once, with no confirmation.
            if (isEx) {
                Gdx.app.exit();
                System.exit(0);
            } else {
                // Posts what 1 to the handler before showing the SDK exit dialog.
                MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(1));
                EgamePay.exit(MainActivity.me, new EgameExitListener() {
                    @Override
                    public void exit() {
                        Gdx.app.exit();
                        System.exit(0);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling resumes the game by clearing the pause flag and turning the
                        // SDK ranking switch back on.
                        MyLoading.isPause = false;
                        MySwitch.isSDKRanking = true;


                    }
                });
            }

        }

        @Override
        public boolean isNetwork() {
            // Re-queries connectivity on every call and refreshes the cached MySwitch.isNetwork
            // before returning it.
            MySwitch.isNetwork = MainActivity.isHaveInternet(MainActivity.me);
            return MySwitch.isNetwork;
        }

        @Override
        public void callPhone(String number) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // the string is parsed as a URI without any scheme being added.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("" + number);
            intent.setData(data);
            MainActivity.me.startActivity(intent);
        }


    }
