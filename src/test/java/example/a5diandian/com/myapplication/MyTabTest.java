/*
 * Opens MainActivity for a logged-in member, switches tabs through rb_5 and takes the tab's view
 * from the MallFragment among the support fragments. The first test checks the profile and team
 * figures the server returns, copying the invite code, the rename popup's length rule and save,
 * and the screen each row starts. It then destroys the activity while a rename answer is pending.
 * The second test sends a generated image through the gallery and camera paths to the crop, then
 * checks the server's avatar URL, the uploaded image's size and alpha, and the Glide request on
 * the head image. openMyTab sets screen and activity, which the helpers use, so it runs first.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import example.a5diandian.com.myapplication.ui.fragtab.MallFragment;

/** The my tab shows the profile and team, copies the invite code, renames, changes the avatar, opens its rows. */
public class MyTabTest extends AppTestBase {

    /**
     * Kept so the first test can take the activity through pause, stop and destroy at its end.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity activity;

    /**
     * Idling the main looper after the tab click lets the fragment transaction run, so
     * getFragments contains the MallFragment when the loop searches.
     */
    private View openMyTab(String mobile) {
        login(mobile);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        activity.findViewById(R.id.rb_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment) return f.getView();
        }
        throw new AssertionError("no my tab");
    }

    private static PopupWindow popup() {
        // Reads the latest popup shown in the application on each call, so after a new click it
        // returns the newest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Idles first so earlier posted work is done, then returns the started activity's short class
     * name joined with its "type" extra. A missing extra appends "null", as in
     * ".ui.my.SetUpActivitynull".
     */
    private String started(int id, View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName() + next.getStringExtra("type");
    }

    @Test
    public void profileTeamCopyRenameAndRows() {
        String me = "13800001201";
        server.login(me);
        String code = server.member(me).get("inviteCode").getAsString();
        // A second member binds this member's invite code, so the team count checked below is 1.
        api(server.login("13800001202"), "/member/bind/invite/code", "{\"inviteCode\":\"" + code + "\"}");
        View tab = openMyTab(me);
        waitFor("the profile", () -> text(tab, R.id.my_headname).equals("用户1201"));
        awaitRequests();   // the team figures come in their own answer
        assertEquals("邀请码:" + code, text(tab, R.id.my_yqm));
        assertEquals("1", text(tab, R.id.my_teamall));
        assertEquals("2.00", text(tab, R.id.my_teamallprice));
        assertEquals("0.00", text(tab, R.id.my_todayprice));
        assertEquals("0", text(tab, R.id.my_teamnum));

        tab.findViewById(R.id.my_yqmcopy).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the invite code, without the label prefix, on the
        // clipboard.
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码复制成功", toast());

        tab.findViewById(R.id.my_headname).performClick();
        View sheet = popup().getContentView();
        EditText name = sheet.findViewById(R.id.ppsz_edt);
        // A single character and eleven characters both fall outside 2 to 10. Each is refused with
        // the length message, and the popup stays open.
        for (String bad : new String[]{"甲", "一二三四五六七八九十一"}) {
            name.setText(bad);
            sheet.findViewById(R.id.ppsz_btn2).performClick();
            assertEquals("昵称在2到10位之间", toast());
            assertTrue(popup().isShowing());
        }
        // A four-character name passes. The popup closes, the tab shows the new name and the
        // server stores it.
        name.setText("新的昵称");
        sheet.findViewById(R.id.ppsz_btn2).performClick();
        assertFalse(popup().isShowing());
        waitFor("the new name", () -> text(tab, R.id.my_headname).equals("新的昵称"));
        assertEquals("新的昵称", server.member(me).get("name").getAsString());

        String ui = ".ui.my.";
        // Rows my_wyrl1 and my_wyrl2 open the same screen and differ only by type 0 and 1. The
        // other rows pass no type.
        assertEquals(ui + "SetUpActivitynull", started(R.id.my_set, tab));
        assertEquals(ui + "InComeActivitynull", started(R.id.my_shouyibtn, tab));
        assertEquals(ui + "ScAndLlActivity0", started(R.id.my_wyrl1, tab));
        assertEquals(ui + "ScAndLlActivity1", started(R.id.my_wyrl2, tab));
        assertEquals(ui + "ShareActivitynull", started(R.id.my_wyrl3, tab));

        // leaving while a rename is under way: its answer reloads nothing on a tab that is gone
        tab.findViewById(R.id.my_headname).performClick();
        // Looked up again because this click shows a new popup with its own edit field.
        name = popup().getContentView().findViewById(R.id.ppsz_edt);
        name.setText("再改一次");
        popup().getContentView().findViewById(R.id.ppsz_btn2).performClick();
        leaveBeforeAnswers(() -> screen.pause().stop().destroy());
    }

    /** Gallery and camera both lead to the crop; its result is rounded, uploaded to OSS and becomes the avatar. */
    @Test
    public void avatarFromGalleryOrCameraIsCroppedUploadedAndShown() throws Exception {
        String me = "13800001203";
        View tab = openMyTab(me);
        // Writes an 80 by 40 RGB PNG with no alpha to the cache dir. The upload is later required
        // to be 40 by 40 with alpha, which shows it was cropped square and rounded.
        File photo = new File(activity.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB), "png", photo);

        ShadowActivity.IntentForResult pick = choose(tab, R.id.xc_xc);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning the file's URI as the gallery result must start the crop on that same URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Uri.fromFile(photo), crop().intent.getData());

        ShadowActivity.IntentForResult camera = choose(tab, R.id.xc_xj);
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a content URI from the app's file provider authority to write the
        // shot to.
        assertEquals("example.a5diandian.com.myapplication.fileprovider1", shot.getAuthority());
        // The camera returns no data intent. The crop must then start on the URI the app supplied.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = crop();
        assertEquals(shot, crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs under Robolectric, so the photo is copied to the crop's output path
        // before the crop result is delivered.
        Files.copy(photo.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // oss.public is a system property giving the public base URL, and the avatar must lie
        // under its production/image/ path.
        String prefix = System.getProperty("oss.public") + "production/image/";
        waitFor("the uploaded avatar", () -> server.member(me).get("avatar").getAsString().startsWith(prefix));
        String avatar = server.member(me).get("avatar").getAsString();
        BufferedImage uploaded = ImageIO.read(new URL(avatar));
        assertEquals(40, uploaded.getWidth());
        assertEquals(40, uploaded.getHeight());
        assertTrue(uploaded.getColorModel().hasAlpha());
        // Glide's SingleRequest keeps its model in a private field, which reflection reads to
        // check what the head image loaded.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        ImageView head = tab.findViewById(R.id.my_headimg);
        waitFor("the avatar to load", () -> {
            // A new DrawableImageViewTarget on the same view reads the request Glide stored on
            // that view. The check passes once that request is complete and its model is the
            // avatar URL.
            Request shown = new DrawableImageViewTarget(head).getRequest();
            try {
                return shown != null && shown.isComplete() && avatar.equals(model.get(shown));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Taps the head image, then the gallery or camera entry in its popup. It checks the popup has
     * closed and returns the activity-for-result that was started.
     */
    private ShadowActivity.IntentForResult choose(View tab, int source) {
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.my_headimg).performClick();
        popup().getContentView().findViewById(source).performClick();
        assertFalse(popup().isShowing());
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Takes the next activity-for-result, which must be the crop action.
     */
    private ShadowActivity.IntentForResult crop() {
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        return crop;
    }
}
