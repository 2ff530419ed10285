/*
 * Checks the app's main navigation under Robolectric. The launcher intent must open the splash
 * activity. Each of the main activity's six cards and four menu items must start its screen, and
 * that screen must stay open once built. loadInterstitialAd must still call its continuation in
 * the failed-load case named by the test. assertOpens is shared by the card and menu loops. It
 * pops the next started intent from the shadow, so each click must be checked before the next one.
 */
package tornetro.caller.id.announcement.callernameannouncerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import app.binding.ContentBinding;
import app.core.InterstitialAdsKt;
import kotlin.Unit;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.AnnounceKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.BatteryChargerAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.CallAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.FlashLightAlertKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.ManageContactsKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.SMSAnnouncerKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.AboutKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.FAQsKotlinActivity;
import tornetro.caller.id.announcement.callernameannouncerpro.activities.menu.FeedbackActivity;

public class ScreensTest extends AppTestCase {
    @Test
    public void launcherIntentOpensTheSplash() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            // onActivity runs the lambda on the main thread; a failed assertion inside it
            // propagates out and fails the test.
            scenario.onActivity(activity -> assertEquals(SplashScreenKotlinActivity.class, activity.getClass()));
        }
    }

    @Test
    public void mainCardsAndMenuOpenTheirScreens() throws Exception {
        MainActivityKotlin main = Robolectric.buildActivity(MainActivityKotlin.class).setup().get();
        // The binding is read by reflection from a private field named "binding". Renaming that
        // field makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field field = MainActivityKotlin.class.getDeclaredField("binding");
        field.setAccessible(true);
        ContentBinding binding = (ContentBinding) field.get(main);
        // cards and screens are parallel arrays: the card at index i must open the screen at index
        // i.
        View[] cards = {binding.content.cardCallAnnouncer, binding.content.cardSmsAnnouncer,
                binding.content.cardBatteryCharger, binding.content.cardAnnounce,
                binding.content.cardFlashLightAlert, binding.content.cardManageContacts};
        Class<?>[] screens = {CallAnnouncerKotlinActivity.class, SMSAnnouncerKotlinActivity.class,
                BatteryChargerAnnouncerKotlinActivity.class, AnnounceKotlinActivity.class,
                FlashLightAlertKotlinActivity.class, ManageContactsKotlinActivity.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertOpens(main, screens[i]);
        }
        // Menu items are simulated with RoboMenuItem carrying only an id and passed straight to
        // onOptionsItemSelected, so the toolbar menu itself is not involved.
        int[] items = {R.id.action_subscription, R.id.action_about, R.id.action_faqs, R.id.action_feedback};
        Class<?>[] menuScreens = {SubscriptionActivity.class, AboutKotlinActivity.class,
                FAQsKotlinActivity.class, FeedbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            main.onOptionsItemSelected(new RoboMenuItem(items[i]));
            assertOpens(main, menuScreens[i]);
        }
    }

    @Test
    public void failedInterstitialLoadStillGoesOn() {
        Activity about = Robolectric.buildActivity(AboutKotlinActivity.class).setup().get();
        // A one-element array lets the lambda record that it ran, since a captured local must be
        // effectively final.
        boolean[] wentOn = {false};
        InterstitialAdsKt.loadInterstitialAd(about, () -> {
            wentOn[0] = true;
            // The Kotlin function type returns Unit, so the Java lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Idling runs whatever the load posted to the main looper. The assertion passes only if
        // the continuation has run by then, without any clock advance.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wentOn[0]);
    }

    /**
     * buildActivity needs a Class of an Activity subtype, so the wildcard class is cast, hence the
     * unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private static void assertOpens(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue and returns null when
        // nothing was started.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The target is built with the started intent, so any extras the click put on it reach the
        // opened screen.
        Activity opened = Robolectric.buildActivity((Class<Activity>) screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Catches a screen that calls finish() during create, start or resume, for example when
        // the intent it got lacks something it needs.
        assertFalse(screen.getSimpleName() + " closed itself", opened.isFinishing());
    }
}
