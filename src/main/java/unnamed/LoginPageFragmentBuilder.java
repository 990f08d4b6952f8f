/*
 * Collects login-page arguments into a bundle and creates the fragment with it. setMethod stores
 * the method the fragment hands back after login.
 */
package unnamed;

import android.os.Bundle;

public class LoginPageFragmentBuilder
{
  private Bundle arguments = new Bundle();

  LoginPageFragmentBuilder()
  {
  }

  public LoginFragment build()
  {
    LoginPageFragment fragment = new LoginPageFragment();
    fragment.setArguments(this.arguments);
    return fragment;
  }

  public LoginPageFragmentBuilder setMethod(String method)
  {
    this.arguments.putString("method", method);
    return this;
  }
}
