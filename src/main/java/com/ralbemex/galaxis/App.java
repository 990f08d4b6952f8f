package com.ralbemex.galaxis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.security.SecureRandom;

import retrofit.RestAdapter;

import unnamed.ToastHelper;
import unnamed.UserProfile;

/**
 * The application's state: preferences, login state, the saved profile, the score service and the
 * messages shown to the user. Its members are static; App.Host is the Application that hands it
 * the context (App itself cannot be one: Context has an instance getUser() since API 34).
 */
public class App {

	public static final String KEY_HELP_SHOWN = "help_shown";
	public static final String KEY_USER_PROFILE = "user_profile";
	private static final String KEY_LOGGED_IN = "logged_in";

	/**
	 * First part of the request signing key; RequestSigner appends the rest.
	 */
	public static String b = "G4l9xR";

	/**
	 * Request code of the screen that asked for the login; LoginFragment reads it to decide how to
	 * finish.
	 */
	public static int loginRequest;
	public static boolean isPremium;

	private static Application instance;

	/**
	 * The Application that the manifest names.
	 */
	public static class Host extends Application {
		@Override
		public void onCreate() {
			super.onCreate();
			instance = this;
		}
	}

	private static SharedPreferences preferences() {
		return instance.getSharedPreferences("galaxis", Context.MODE_PRIVATE);
	}

	public static String loadPreference(String key) {
		return preferences().getString(key, "");
	}

	public static void savePreference(String key, String value) {
		preferences().edit().putString(key, value).commit();
	}

	public static boolean isLoggedIn() {
		return preferences().getBoolean(KEY_LOGGED_IN, false);
	}

	public static void setLoggedIn(boolean loggedIn) {
		preferences().edit().putBoolean(KEY_LOGGED_IN, loggedIn).commit();
	}

	/**
	 * The profile LoginFragment saved, or null when there is none.
	 */
	public static UserProfile getUser() {
		String json = loadPreference(KEY_USER_PROFILE);
		return json.equals("") ? null : new Gson().fromJson(json, UserProfile.class);
	}

	public static void setUserGender(String gender) {
		UserProfile user = getUser();
		if (user != null) {
			user.setGender(gender);
			savePreference(KEY_USER_PROFILE, new Gson().toJson(user));
		}
	}

	/**
	 * The score service on the server that the score_server_url setting names.
	 */
	public static <T> T getService(Class<T> service) {
		return new RestAdapter.Builder().setEndpoint(instance.getString(R.string.score_server_url)).build().create(service);
	}

	/**
	 * Opens the main menu on top; the calling screen stays open.
	 */
	public static void openMainMenu(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	/**
	 * A fresh 16-character key for a signed request; it serves as the cipher's IV too.
	 */
	public static String i() {
		String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		SecureRandom random = new SecureRandom();
		StringBuilder key = new StringBuilder();
		while (key.length() < 16) {
			key.append(chars.charAt(random.nextInt(chars.length())));
		}
		return key.toString();
	}

	public static void notifyShareStarted() {
		ToastHelper.showToast(instance, instance.getString(R.string.txt_share_started), Toast.LENGTH_SHORT);
	}

	public static void notifyShareSucceeded() {
		ToastHelper.showToast(instance, instance.getString(R.string.txt_share_ok), Toast.LENGTH_SHORT);
	}

	public static void showMessage(String message) {
		ToastHelper.showErrorToast(instance, message, Toast.LENGTH_LONG);
	}

	public static void log(String message) {
		Log.i("galaxis", message);
	}

	public static void debugLog(String message) {
		if (BuildConfig.DEBUG) {
			Log.d("galaxis", message);
		}
	}

	/**
	 * No screen shows a progress dialog, so there is none to dismiss.
	 */
	public static void dismissProgress() {
	}

	/**
	 * Loads the picture at url in the background and shows it in view.
	 */
	public static void loadImage(Context context, final String url, final ImageView view) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					ToastHelper.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					log("no picture at " + url);
				}
			}
		}).start();
	}
}
