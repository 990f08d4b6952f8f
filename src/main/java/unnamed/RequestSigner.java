/*
 * Builds a signature over a key and a list of values. The text to sign joins the Base64 of the key
 * with the Base64 of each element's string form, separated by semicolons. It is encrypted with an
 * AesCipher whose key is built from two external values and a fixed suffix. Callers add elements
 * to obj and then call init.
 */
package unnamed;

import android.util.Base64;

import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.push.PushIntentReceiver;

import java.util.ArrayList;

public class RequestSigner {

	String key;
	String sign;
	/**
	 * Must be filled before init; a successful signing sets this list to null.
	 */
	public ArrayList<Object> obj = new ArrayList<Object>();
	public String getKey() {
		return key;
	}

	public String getSign() {
		return sign;
	}

	public void init() {
		sendFieldsToServer();
	}

	public void sendFieldsToServer() {

		// Overwrites any key passed to setKey, so a key set that way before this call is lost.
		this.key = App.i();
		// sign the fields together with the key

		try {
			String text = Base64.encodeToString(this.key.getBytes(), Base64.DEFAULT);

			// For example, with two elements the text has three Base64 parts: "key;first;second".
			for (int i = 0; i < obj.size(); i++)
				text += ";" + Base64.encodeToString(String.valueOf(obj.get(i)).getBytes(), Base64.DEFAULT);

			String skey = App.b + PushIntentReceiver.a() + "PuA";

			AesCipher aes = new AesCipher(skey);

			this.sign = aes.encrypt(text, this.key);

			// Once signing succeeds, a second call throws at obj.size(). The catch block prints
			// that exception, and sign keeps its earlier value.
			obj = null;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
