/*
 * Reads language_data.json from assets and parses it with Gson into a map from language codes to
 * LanguageText. It then writes the first entry whose key starts with the requested code into
 * AppPreferences as call and SMS announcement texts. Each failure stage, whether the read, the
 * parse, a missing preferences instance or a missing match, logs and returns without writing
 * anything.
 */
package tornetro.caller.id.announcement.callernameannouncerpro.activities.announceSettings;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.core.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LanguageTextHelper {
   public static final Factory factory = new Factory((DefaultConstructorMarker) null);
   private final Context context;

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public LanguageTextHelper create(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         return new LanguageTextHelper(context, (DefaultConstructorMarker)null);
      }

   }

   private LanguageTextHelper(Context context) {
      this.context = context;
   }

   public LanguageTextHelper(Context context, DefaultConstructorMarker marker) {
      this(context);
   }

   public final void setLanguage(String languageCode) {
      Intrinsics.checkNotNullParameter(languageCode, "languageCode");
      // Example: "en_US_x" splits into three parts and becomes "en_US". Codes with one, two or
      // four or more parts are used unchanged.
      List<String> languageParts = StringsKt.split(languageCode, new String[]{"_"}, false, 0);
      // A three-part code is reduced to its first two parts
      if (languageParts.size() == 3) {
         Object first = languageParts.get(0);
         Object second = languageParts.get(1);
         languageCode = first + "_" + second;
      }

      String jsonString = null;

      try {
         InputStream inputStream = this.context.getAssets().open("language_data.json");
         Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
         byte[] buffer = new byte[inputStream.available()];
         inputStream.read(buffer);
         inputStream.close();
         jsonString = new String(buffer, Charsets.UTF_8);
      } catch (IOException e) {
         Log.e("LanguageTextHelper", "Failed to load language data JSON file", e);
      }

      if (jsonString != null && jsonString.length() != 0) {
         Type mapType = (new TypeToken<HashMap<String, LanguageText>>() {
         }).getType();
         HashMap languageDataMap = null;

         try {
            // A parse exception leaves the map null, which takes the no-data branch.
            languageDataMap = (HashMap)(new Gson()).fromJson(jsonString, mapType);
         } catch (Exception e) {
            Log.e("LanguageTextHelper", "JSON parsing failed", e);
         }

         if (languageDataMap != null && !languageDataMap.isEmpty()) {
            // HashMap iteration order is unspecified, so when several keys share the prefix, the
            // one applied is not fixed.
            for (Map.Entry entry : (Set<Map.Entry>) languageDataMap.entrySet()) {
               String entryCode = (String)entry.getKey();
               LanguageText languageText = (LanguageText)entry.getValue();
               // Case-sensitive prefix match: the code "en" matches keys "en" and "en_US", but not
               // "EN_US".
               if (StringsKt.startsWith(entryCode, languageCode, false)) {
                  Log.i("LanguageTextHelper", "Applying language text: " + languageText);
                  AppPreferences prefs = AppPreferences.Companion.getInstanceWithContext(this.context);
                  // Without a preferences instance, nothing is written and no further keys are
                  // tried.
                  if (prefs == null) {
                     return;
                  }

                  prefs.startBatch();
                  // Null text fields are stored as empty strings, never null.
                  String value = languageText.textAfterCall();
                  prefs.setString("call_text_after", value != null ? value : "");
                  value = languageText.textBeforeCall();
                  prefs.setString("call_text_before", value != null ? value : "");
                  value = languageText.textAfterSMS();
                  prefs.setString("sms_text_after", value != null ? value : "");
                  value = languageText.textBeforeSMS();
                  prefs.setString("sms_text_before", value != null ? value : "");
                  // Joins the before-call, unknown-number and after-call texts with single spaces,
                  // treating null as empty. For example, "Call from", "Unknown" and null give
                  // "Call from Unknown ".
                  prefs.setString("voice_testing_text", Objects.toString(languageText.textBeforeCall(), "") + " "
                          + Objects.toString(languageText.unknownNumber(), "") + " " + Objects.toString(languageText.textAfterCall(), ""));
                  // The same unknown-number text is stored for both calls and SMS.
                  value = languageText.unknownNumber();
                  prefs.setString("call_name_for_unknown_number", value != null ? value : "");
                  value = languageText.unknownNumber();
                  prefs.setString("sms_name_for_unknown_number", value != null ? value : "");
                  // All keys are written together by this single commit.
                  prefs.commit();
                  // Only the first matching entry is applied.
                  return;
               }
            }

            // Reached only when no key starts with the requested code.
            Log.w("LanguageTextHelper", "No matching language found for: " + languageCode);
         } else {
            Log.e("LanguageTextHelper", "No language data available after JSON parsing");
         }
      } else {
         Log.e("LanguageTextHelper", "JSON file content is empty or null");
      }

   }
}
