/*
 * Serializable holder for a user's Facebook id, name, email, picture URL, locale and gender.
 */
package unnamed;

import java.io.Serializable;

public class UserProfile implements Serializable{
	String fbId;

	public String getFbId() {
		return fbId;
	}

	public void setFbId(String fbId) {
		this.fbId = fbId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	String name;

	String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * pictureUrl and locale can be set here but have no getters; only code in the same package
	 * reads them.
	 */
	public void setPictureUrl(String url) {

		pictureUrl = url;
	}

	public void setLocale(String locale) {
		this.locale = locale;

	}

	String locale;

	String pictureUrl;

	String gender;

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * A fixed serial version keeps previously serialized profiles readable as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = -4047013684477850150L;
}
