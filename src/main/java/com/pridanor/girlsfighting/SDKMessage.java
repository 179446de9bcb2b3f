/*
 * Implements the SDK side of purchases and nickname entry. Construction fixes the MySwitch feature
 * flags. sendMessage maps an item id to an Egame pay code and reports the outcome back through
 * GMessage. setName posts a dialog that closes only once the typed name passes validation; it then
 * saves the name and refreshes the main menu.
 */
package com.pridanor.girlsfighting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.pridanor.girlsfighting.core.util.GMessage;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GameKeyString;
import com.pridanor.girlsfighting.gameLogic.GetName;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.pridanor.girlsfighting.gameLogic.scene.SDKInterface;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class SDKMessage implements SDKInterface {
	public Context context;
	/**
	 * Created with the object, so it posts to the looper of the constructing thread, which is
	 * onCreate's thread in MainActivity.
	 */
	Handler nameHandler = new Handler();

	public SDKMessage(Context context) {
		this.context = context;

		changeSwitch();
		
		initSDK();
	}

	@Override
	public void  changeSwitch() {
		// Fixed values; GMain.create reads isOperatorsLOGO and isCompanyLOGO from these to pick
		// the first screen.
		MySwitch.isOppo = true;
		MySwitch.is360 = true;
		MySwitch.isAdvertisement = false;
		MySwitch.isBuyTiYanLiBao = true;
		MySwitch.isCompanyLOGO = true;
		MySwitch.isOperatorsLOGO = false;
		MySwitch.isMoreGame = true;
		MySwitch.isExitGame = true;
		MySwitch.isEGame = true;

	}
	@Override
	public void initSDK() {

	}

	@Override
	public void sendMessage(int id) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		// id must be a valid index into GMessage.payCodeDX, or this throws before any payment
		// starts.
		payParams.put("toolsAlias", GMessage.payCodeDX[id]);

		// Asks the SDK to prefer SMS as the payment method.
		payParams.put("priority", "sms");

		Pay(payParams);

	}

	private void Pay(HashMap<String, String> payParams) {

		@SuppressWarnings("unused")
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.me);
		EgamePay.pay(MainActivity.me, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				String result = "" + params.get("toolsAlias")
						+ "";
				// Success is reported to the game before the toast; failure and cancel both call
				// sendFail, so the game sees only two outcomes.
				GMessage.sendSuccess();
				Toast.makeText(MainActivity.me, result, Toast.LENGTH_SHORT).show();


			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				GMessage.sendFail();
				String result = "" + params.get("toolsAlias")
						+ "" + errorInt;
				Toast.makeText(MainActivity.me, result, Toast.LENGTH_SHORT).show();

			}

			@Override
			public void payCancel(Map<String, String> params) {
				String result = "" + params.get("toolsAlias")
						+ "";
				GMessage.sendFail();
				Toast.makeText(MainActivity.me, result, Toast.LENGTH_SHORT).show();

			}
		});

	}

	@Override
	public void setName() {
		nameHandler.post(new Runnable() {
			@Override
			public void run() {
				setNickname();
			}
		});
	}

	private void setNickname() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.me);
		builder.setTitle("");
		final EditText editText = new EditText(MainActivity.me);
		editText.setText(MyData.gameData.getPlayerName());

		builder.setCancelable(false);

		builder.setView(editText);
		builder.setPositiveButton("", new DialogInterface.OnClickListener() {

			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Keep the dialog open while the name is validated
				Field field = null;
				try {

					field = dialog.getClass().getSuperclass()
							.getDeclaredField("mShowing");
					field.setAccessible(true);
					field.set(dialog, false);
				} catch (Exception e) {

					e.printStackTrace();
				}
				// Checks run in order: empty, reserved word, character set, then length. The first
				// failure shows a toast and returns with the flag still false, so the dialog stays
				// up.
				String name = editText.getText().toString().trim();
				if (name.equals("") || name == null) {
					Toast.makeText(MainActivity.me, "", Toast.LENGTH_SHORT)
							.show();
				} else {
					String lowerName = name.toLowerCase();

					// A case-insensitive whole-name match against every list in KEYSTRINGEN; a
					// name that only contains a reserved word still passes.
					for (int i = 0, leng = GameKeyString.KEYSTRINGEN.length; i < leng; i++) {
						String[] keyList = GameKeyString.KEYSTRINGEN[i];

						for (int j = 0, leng1 = keyList.length; j < leng1; j++) {
							String lowerKey = keyList[j].toLowerCase();

							if (lowerKey.equals(lowerName)) {
								Toast.makeText(MainActivity.me, "",
										Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}

					// Only ASCII letters and digits pass. trim has already removed the outer
					// spaces, so "ab c" fails at the space and "ab_c" at the underscore.
					for (int i = 0; i < name.length(); i++) {
						char c = name.charAt(i);

						if ((c < '0' || c > '9') && (c < 'a' || c > 'z')
								&& (c < 'A' || c > 'Z')) {
							Toast.makeText(MainActivity.me, "", Toast.LENGTH_SHORT)
									.show();
							return;
						}
					}

					// Names of up to 11 characters are accepted; a 12-character name is rejected.
					if (name.length() > 11) {
						Toast.makeText(MainActivity.me, "",Toast.LENGTH_SHORT)
								.show();
						return;
					}

					field.setAccessible(true);
					try {
						// Restoring the flag lets the dismiss below actually close the dialog.
						field.set(dialog, true);
					} catch (IllegalArgumentException e) {

						e.printStackTrace();
					} catch (IllegalAccessException e) {

						e.printStackTrace();
					}
					MyData.gameData.setPlayerName(name);
					// Saves the updated game data to record slot 0 before the dialog closes.
					GRecord.writeRecord(0, MyData.gameData);
					dialog.dismiss();
					// Refreshes the main menu's head selection for the new name.
					MyMainMenu.me.initChoiceHead();
				}
			}

		});

		builder.setNegativeButton("", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {

					Field field = dialog.getClass().getSuperclass()
							.getDeclaredField("mShowing");

					field.setAccessible(true);
					// Uses the same flag as the positive button, so this button does not close the
					// dialog; it only replaces the text with a name from GetName. With
					// setCancelable(false), only a valid name closes the dialog.
					field.set(dialog, false);

				} catch (Exception e) {
					e.printStackTrace();

				}

				editText.setText(GetName.getName());

			}
		});

		builder.create();
		builder.show();
	}

	@Override
	public void loaginGUI() {

	}
}
