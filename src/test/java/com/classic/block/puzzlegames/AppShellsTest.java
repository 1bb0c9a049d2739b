/*
 * Exercises the app's smaller Android pieces under Robolectric against the test application
 * context. A random string helper, file sharing through a content provider, a broadcast that posts
 * a notification and a web view activity are each checked by reading state back through
 * Robolectric shadows. No test depends on another's state.
 */
package com.classic.block.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AppShellsTest {
    /**
     * getUriForFile finds the provider by this authority, so it has to equal the authority the
     * provider is declared with.
     */
    private static final String AUTHORITY = "com.classic.block.puzzlegames.fileprovider";

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void getVReturnsRandomLettersAndDigits() {
        String value = AppActivity.getV(16);
        assertTrue(value, value.matches("[A-Za-z0-9]{16}"));
        // This relies on chance: with 62 possible symbols per position, two 16-character values
        // match only once in 62^16 tries.
        assertNotEquals(value, AppActivity.getV(16));
        // A length of zero gives an empty string.
        assertEquals("", AppActivity.getV(0));
    }

    @Test
    public void fileProviderServesTheAppsFiles() throws Exception {
        File file = new File(context.getFilesDir(), "share.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("shared".getBytes());
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        // Files under getFilesDir are exposed under the path segment files, followed by the file
        // name.
        assertEquals("content://" + AUTHORITY + "/files/share.txt", uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertEquals("shared", new String(in.readAllBytes()));
        }

        File outside = new File(context.getCacheDir(), "private.txt");
        // The cache directory is not among the provider's shared paths, so FileProvider refuses to
        // build a URI and throws.
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(context, AUTHORITY, outside));
    }

    @Test
    public void broadcastPostsANotificationThatOpensTheApp() {
        context.sendBroadcast(new Intent(context, AppNotification.class).putExtra("title", "Daily puzzle").putExtra("text", "A new board is ready"));
        // The broadcast is delivered on the main looper, so the looper is idled to run the
        // receiver before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification, which assumes the receiver posted at least one.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Daily puzzle", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new board is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        // getNotificationChannel gives null for an unknown id, so this throws if the channel named
        // by the notification was never created.
        assertEquals(notification.getChannelId(), manager.getNotificationChannel(notification.getChannelId()).getId());
        // Checks that tapping the notification opens AppActivity.
        assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void webViewLoadsTheStartingUrl() {
        AppWebView activity = Robolectric.buildActivity(AppWebView.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/help"))).setup().get();
        // Assumes the activity set the WebView itself as its content view, making it the first
        // child of the content frame.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The data URI of the ACTION_VIEW intent is the page that gets loaded.
        assertEquals("https://example.org/help", shadowOf(webView).getLastLoadedUrl());
    }
}
