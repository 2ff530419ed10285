/*
 * Runs a permission screen with skip and continue buttons, and either button can lead to the main
 * activity. Skip always opens it. Continue opens it when the button shows the continue label;
 * otherwise it asks PermissionRequester for runtime permissions, with this activity as the
 * callback. If the result for request code 98 grants everything and notification listener access
 * is still off for this package, a dialog that cannot be cancelled sends the user to the listener
 * settings with request code 3. On return, the main activity opens only if access is now on, and
 * the onPermissionsGranted callback also opens it.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities;

import databinding.ActivityUserPermissionBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.core.PermissionDialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tornetro.caller.id.announcement.callernameannouncerpro.MainActivityKotlin;
import tornetro.caller.id.announcement.callernameannouncerpro.R;

import java.util.List;

import permissions.PermissionCallback;
import permissions.PermissionRequester;

public final class UserPermissionActivity extends AppCompatActivity implements PermissionCallback {

   /**
    * Assigned in onCreate; any read before that throws an uninitialized-property exception instead
    * of returning null.
    */
   private ActivityUserPermissionBinding binding;

   /**
    * Holds no state of its own; the activity reaches it through the single shared instance
    * declared below.
    */
   public static final class NotificationAccessHelper {
      private NotificationAccessHelper() {
      }

      public NotificationAccessHelper(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The context is cast to Activity, so a non-Activity context fails with ClassCastException.
       * The dialog is dismissed before launching, and the settings result comes back under request
       * code 3.
       */
      private static final void openNotificationSettings(Context context, DialogInterface dialog, int which) {
         Intrinsics.checkNotNullParameter(context, "context");
         dialog.dismiss();
         // Result arrives in onActivityResult with request code 3
         ((Activity) context).startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 3);
      }

      /**
       * True only when some entry in the secure setting names a component in this app's package. A
       * null or empty setting gives false. For a value of two entries "other.pkg/.A:this.pkg/.B",
       * the second entry matches and the method returns true.
       */
      public boolean isNotificationListenerEnabled(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
         if (TextUtils.isEmpty(enabledListeners)) {
            return false;
         }
         Intrinsics.checkNotNull(enabledListeners);
         // The setting holds a colon-separated list of flattened component names
         List<String> names = StringsKt.split(enabledListeners, new String[]{":"}, false, 0);
         for (String name : names) {
            // Entries that cannot be parsed give null and are skipped rather than ending the
            // search.
            ComponentName componentName = ComponentName.unflattenFromString(name);
            if (componentName != null && TextUtils.equals(context.getPackageName(), componentName.getPackageName())) {
               return true;
            }
         }
         return false;
      }

      /**
       * The settings label sits on the negative button, which is the only button. Since the dialog
       * cannot be cancelled, back presses and outside taps leave it open, and the user can only
       * leave it by going to settings.
       */
      public void showNotificationListenerAlertDialog(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setMessage(context.getString(R.string.notification_access_message)).setNegativeButton(R.string.settings_button_label, (dialog, which) -> {
            openNotificationSettings(context, dialog, which);
         });
         builder.setCancelable(false);
         Dialog alertDialog = builder.create();
         Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
         alertDialog.show();
      }

   }

   public static final UserPermissionActivity.NotificationAccessHelper notificationAccessHelper = new UserPermissionActivity.NotificationAccessHelper((DefaultConstructorMarker) null);



   /**
    * Finishing removes this screen from the back stack, so back from the main activity does not
    * return here.
    */
   private final void openMainActivity() {
      this.startActivity(new Intent(this, MainActivityKotlin.class));
      this.finish();
   }

   /**
    * The button's current text picks the path: the continue label goes straight on, and any other
    * text starts the permission request.
    */
   private static final void onContinueClicked(UserPermissionActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ActivityUserPermissionBinding bindingRef = activity.binding;
      if (bindingRef == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         bindingRef = null;
      }
      if (Intrinsics.areEqual(bindingRef.continueButton.getText(), activity.getString(R.string.continue_label))) {
         activity.openMainActivity();
      } else {
         PermissionRequester.Companion.requestPermissions(activity, activity);
      }

   }

   private static final void onSkipClicked(UserPermissionActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.openMainActivity();
   }

   @Override
   public void onPermissionsGranted() {
      this.openMainActivity();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 3 matches the launch in openNotificationSettings. If the user comes back
      // without enabling access, nothing happens and this screen stays.
      if (requestCode == 3 && notificationAccessHelper.isNotificationListenerEnabled(this)) {
         this.openMainActivity();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding is stored before setContentView; the null checks that follow only guard the
      // later field reads.
      ActivityUserPermissionBinding inflated = ActivityUserPermissionBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      ActivityUserPermissionBinding bindingRef = null;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = bindingRef;
      }

      this.setContentView(inflated.getRoot());
      bindingRef = this.binding;
      ActivityUserPermissionBinding current = bindingRef;
      if (bindingRef == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.skipButton.setOnClickListener((v) -> {
         onSkipClicked(this, v);
      });
      bindingRef = this.binding;
      current = bindingRef;
      if (bindingRef == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.continueButton.setOnClickListener((v) -> {
         onContinueClicked(this, v);
      });
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Acts only for request code 98 with a non-empty result array, which is empty when the
      // request is interrupted, and only when PermissionDialogs.allGranted accepts every result.
      // The listener must also still be off. A denial, or access that is already on, leaves the
      // user on this screen with no dialog.
      if (requestCode == 98 && !(grantResults.length == 0) && PermissionDialogs.allGranted(grantResults) && !notificationAccessHelper.isNotificationListenerEnabled(this)) {
         notificationAccessHelper.showNotificationListenerAlertDialog(this);
      }

   }
}
