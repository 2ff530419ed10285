/*
 * Holds shared constants (action names built from one prefix, a permission request code and a
 * fixed permission list) and one static instance of the nested helper class. Each helper method
 * checks its argument for null, builds an Android intent or window change from the given Context
 * or Activity, and applies it right away. The rate, website, terms and privacy methods open VIEW
 * intents; feedback sends only if some app resolves the intent, and share starts a new task so it
 * can launch from any Context.
 */
package app.core;

import tornetro.caller.id.announcement.callernameannouncerpro.R;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppHelper {
  public static final String LANGUAGE_PREF_KEY = "AppLangague";

  /**
   * Both call actions are this prefix plus a suffix, so changing the prefix changes both action
   * strings at once.
   */
  public static final String ACTION_PREFIX = "tornetro.caller.id.announcement.callernameannouncerpro.action.";

  public static final String ACTION_ACCEPT_CALL = ACTION_PREFIX + "accept_call";

  public static final String ACTION_DECLINE_CALL = ACTION_PREFIX + "decline_call";

  /**
   * The no-argument constructor is private, so callers reach the helper methods through this one
   * shared instance.
   */
  public static final AppActions Companion = new AppActions(null);

  public static final int PERMISSION_REQUEST_CODE = 112;

  private static final String[] PERMISSIONS = new String[]{
      "android.permission.READ_CONTACTS",
      "android.permission.READ_PHONE_STATE", 
      "android.permission.CAMERA"
  };

  /**
   * Hands back the same array object rather than a copy, so a caller that writes into it changes
   * the list for every later caller.
   */
  public static final String[] getPermissions() {
    return PERMISSIONS;
  }

  public static final class AppActions {
    private AppActions() {
    }

    /**
     * Ignores the marker and delegates to the private constructor; the shared instance is built by
     * passing null.
     */
    public AppActions(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Builds the store listing address from this app's own package id; nothing checks first that
     * an app can handle the intent.
     */
    public final void rateApp(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String packageName = context.getPackageName();
      android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW",
          android.net.Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
      context.startActivity(intent);
    }

    public final void sendFeedbackEmail(Context context, String subject, String text) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(subject, "subject");
      Intrinsics.checkNotNullParameter(text, "text");
      // SENDTO with a bare mailto URI limits the handlers to mail apps, and the recipient, subject
      // and body travel as extras.
      android.content.Intent intent = new android.content.Intent("android.intent.action.SENDTO");
      String[] recipients = new String[]{"feedback@mail.example"};
      intent.setData(android.net.Uri.parse("mailto:"));
      intent.putExtra("android.intent.extra.EMAIL", recipients);
      intent.putExtra("android.intent.extra.TEXT", text);
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      // resolveActivity returns null when no installed app handles the intent, so the user sees a
      // toast instead of a failed launch.
      android.content.ComponentName resolveActivity = intent.resolveActivity(context.getPackageManager());
      if (resolveActivity != null) {
        context.startActivity(intent);
      } else {
        android.widget.Toast.makeText(context, "No E-mail Application found!", android.widget.Toast.LENGTH_SHORT).show();
      }
    }

    public final void shareApp(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      android.content.Intent intent = new android.content.Intent();
      intent.setAction("android.intent.action.SEND");
      // The shared message combines the app name resource with a store link built from the package
      // id.
      String appName = context.getString(R.string.app_name);
      intent.putExtra("android.intent.extra.TEXT",
          "Hi I'm using " + appName + " it's amazing \n download it from\n http://play.google.com/store/apps/details?id="
              + context.getPackageName());
      intent.setType("text/plain");
      // setFlags replaces any flags already on the intent; NEW_TASK lets startActivity work from a
      // Context that is not an Activity.
      intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }

    public final void openWebsite(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String url = context.getString(R.string.web_url);
      // Throws at once if the resource lookup gave null, before any intent is built.
      Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
      android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
      intent.setData(android.net.Uri.parse(url));
      context.startActivity(intent);
    }

    public final void openTermsConditions(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
      // This address is fixed in code, while the website and privacy addresses come from string
      // resources.
      intent.setData(android.net.Uri.parse("https://developer.example/2024/10/terms-conditions.html"));
      context.startActivity(intent);
    }

    public final void openPrivacyPolicy(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
      intent.setData(android.net.Uri.parse(context.getString(R.string.privacy_policy_url)));
      context.startActivity(intent);
    }

    public final void enterFullscreen(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Passing the same value as flag and mask changes only the fullscreen bit and leaves the
      // other window flags as they were.
      activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
          android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Delegates to the outer static method, so both ways of asking return the same array.
     */
    public final String[] getPermissions() {
      return AppHelper.getPermissions();
    }
  }
}
