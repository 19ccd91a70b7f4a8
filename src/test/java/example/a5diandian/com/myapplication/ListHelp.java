package example.a5diandian.com.myapplication;

import static example.a5diandian.com.myapplication.AppTestBase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Shared by the home, list and share tests: lists and their pull callbacks, and WeChat on the device. */
final class ListHelp {
    private ListHelp() { }

    /** The home tab once its grids and banner have arrived. */
    static View home(MainActivity activity) {
        View home = activity.findViewById(R.id.home_cf);
        waitFor("the home lists", () -> ((RecyclerView) home.findViewById(R.id.homerv1)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.homerv2)).getAdapter() != null
                && ((ViewPager) ((Banner) home.findViewById(R.id.homebanner)).getChildAt(0)).getAdapter() != null);
        return home;
    }

    static RecyclerView rows(View root, int rvId, int count) {
        RecyclerView rv = root.findViewById(rvId);
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int favouriteIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.homeitem_sc)).getDrawable()).getCreatedFromResId();
    }

    /** What a pull down (refresh) or up (loadMore) on this layout calls. */
    static BaseRefreshListener pull(View layout) {
        return (BaseRefreshListener) field(PullToRefreshLayout.class, "refreshListener", layout);
    }

    /** The share request the SDK handed to WeChat, read back from the started WeChat screen. */
    static SendMessageToWX.Req sentToWeChat() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName())) {
            throw new AssertionError("no request went to WeChat: " + sent);
        }
        return new SendMessageToWX.Req(sent.getExtras());
    }

    private static Object field(Object type, String name, Object owner) {
        try {
            Field f = (type instanceof Class ? (Class<?>) type : Class.forName((String) type)).getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
