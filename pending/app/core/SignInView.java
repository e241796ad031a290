/*
 * Callbacks that a sign-in screen implements. They are plain notifications for loading, dismissal,
 * closing and retry, text setters for messages, hints, status and login errors, and one show
 * method per sign-in step that returns a ReadOnlyState for that step.
 */
package app.core;

public interface SignInView
{
  void onLoading();

  void onDismissed();

  void onClosed();

  void showMessage(String text);

  void onRetry();

  void showCodeHint(String text);

  void showStatusText(String text);

  void showLoginError(String text);

  ReadOnlyState showLoginFlow();

  ReadOnlyState showOptionsFlow();

  ReadOnlyState showLicenseFlow();

  ReadOnlyState showCodeFlow();

  ReadOnlyState showDetailsFlow();

  ReadOnlyState showTermsFlow();

  ReadOnlyState showZoneFlow();

  ReadOnlyState showGateFlow();

  ReadOnlyState showPasswordFlow();

  ReadOnlyState showVerifyFlow();

  ReadOnlyState showPinFlow();
}
