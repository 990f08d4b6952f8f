package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request (the ad service is not rebuilt): it only carries the
 * targeting gender that the app puts on it.
 */
public class AdRequest {

    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private final int gender;

    private AdRequest(Builder builder) {
        gender = builder.gender;
    }

    public int getGender() {
        return gender;
    }

    public static class Builder {

        private int gender = GENDER_UNKNOWN;

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
