/*
 * Walks a logged-in user from the account settings list to the avatar screen and feeds it three
 * pictures: a gallery file Uri, a gallery content Uri and a camera thumbnail. After each it checks
 * the screen's avatarBitmap, a 64 x 64 square taken from the picture. It then leaves both screens,
 * checks that the settings list shows an avatar, and waits until the stub server holds a Base64
 * JPEG of the last picture.
 */
package com.drabetix.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics, so bitmaps hold real pixels, which the colour checks and the PNG and JPEG round
 * trips need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountAvatarTest extends AppTestCase {
    /** A w x h picture of one colour with 50px blue bands at the left and right. */
    private static Bitmap picture(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Paint p = new Paint();
        p.setColor(color);
        new Canvas(b).drawRect(50, 0, w - 50, h, p);
        return b;
    }

    @Test
    public void galleryAndCameraPicturesAreCroppedSavedAndSynced() throws IOException {
        loggedIn("tester", "tester@example.com", "secret1");
        ActivityController<AccountSettingActivity> settings = Robolectric.buildActivity(AccountSettingActivity.class).setup();
        ListView settingList = settings.get().findViewById(R.id.accountSettingList);
        // Row 1 opens the avatar screen; the intent it starts is read from the settings activity
        // and used to start that screen directly.
        settingList.performItemClick(null, 1, 1);
        Intent avatarIntent = shadowOf(settings.get()).getNextStartedActivity();
        settings.pause().stop();
        ActivityController<AccountAvatarActivity> avatar = Robolectric.buildActivity(AccountAvatarActivity.class, avatarIntent).setup();
        ListView list = avatar.get().findViewById(R.id.accountAvatarList);

        // the gallery hands back the picked file's Uri
        list.performItemClick(null, 4, 4);
        // peek leaves the started request in place, so the same pick intent is answered twice
        // below.
        Intent pick = shadowOf(avatar.get()).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(200, 100, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(avatar.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Bitmap cropped = avatar.get().avatarBitmap;
        assertEquals(64, cropped.getWidth());
        assertEquals(64, cropped.getHeight());
        // Corner (0, 0) is red only if the left blue band was cut off: a centred 100 x 100 square
        // of the 200 x 100 picture spans x 50 to 150, all red, before it is scaled to 64.
        assertEquals(Color.RED, cropped.getPixel(0, 0));

        // a gallery that hands back a content link
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(200, 100, Color.YELLOW).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri link = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver returns these PNG bytes when the app opens the content
        // Uri.
        shadowOf(app.getContentResolver()).registerInputStream(link, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(avatar.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(link));
        assertEquals(Color.YELLOW, avatar.get().avatarBitmap.getPixel(0, 0));

        // the camera hands back a thumbnail in the "data" extra
        list.performItemClick(null, 6, 6);
        Intent capture = shadowOf(avatar.get()).peekNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // A 200 x 400 bitmap in the data extra; although taller than wide, it must still come out
        // 64 x 64.
        shadowOf(avatar.get()).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture(200, 400, Color.GREEN)));
        assertEquals(64, avatar.get().avatarBitmap.getWidth());
        assertEquals(64, avatar.get().avatarBitmap.getHeight());

        avatar.get().onBackClicked(null);
        avatar.pause().stop().destroy();
        // Restarting and resuming settings redraws its list, whose row 1 should now carry the new
        // avatar.
        settings.restart().resume();
        ImageView shown = settingList.getAdapter().getView(1, null, settingList).findViewById(R.id.imgAvatar);
        assertNotNull(shown.getDrawable());

        settings.get().onBackClicked(null);
        settings.pause().stop().destroy();
        // The upload answers on a request thread; waitFor keeps idling the main looper, for up to
        // 15 s, until the server's stored avatar is non-empty.
        waitFor(() -> !server.account("tester@example.com").avatar.isEmpty());
        byte[] jpeg = Base64.getDecoder().decode(server.account("tester@example.com").avatar);
        Bitmap synced = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(64, synced.getWidth());
        assertEquals(64, synced.getHeight());
        // The square from the tall picture is 200 wide, so column 32 of 64 maps back to x 100,
        // inside the green strip at any height; JPEG is lossy, so the colour is checked with
        // margins rather than equality.
        int c = synced.getPixel(32, 0);
        assertTrue(Integer.toHexString(c), Color.green(c) > 200 && Color.blue(c) < 50);
    }
}
