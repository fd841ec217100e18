/*
 * Covers mall browsing: home goods by category with their banner, the points mall sorted and
 * filtered by category, name search, and the product detail with its description, photo banner and
 * buy button. A final test leaves the product screen before its request is answered by holding the
 * Backend monitor while the screen is destroyed.
 */
package com.ixvoro.newzhongchou.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.hacknife.carouselbanner.CarouselBanner;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.ConfirmOrder;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.activity.Photo;
import com.ixvoro.newzhongchou.activity.ProductDetails;
import com.ixvoro.newzhongchou.activity.Search;
import com.ixvoro.newzhongchou.fragment.HomeFragment;
import com.ixvoro.newzhongchou.fragment.JiFenItemFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

import server.Backend;

public class GoodsTest extends MallCase {

    private static String name(ListView list, int position) {
        return rowText(list, position, R.id.name);
    }

    @Test
    public void homeListsGoodsByCategoryAndRowsOpenTheProduct() {
        Main main = start(Main.class);
        View home = fragment(main, HomeFragment.class).getView();
        ListView list = home.findViewById(R.id.listview);
        waitFor(() -> rowCount(list) == 2);
        assertEquals("高山绿茶", name(list, 0));
        // The home data brings two banner items.
        assertEquals(2, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());

        viewWithText(home.findViewById(R.id.indicator), "食品").performClick();
        // The row count stays 2 after switching, so the first name is checked too, to know the new
        // category arrived.
        waitFor(() -> rowCount(list) == 2 && name(list, 0).equals("坚果礼盒"));
        assertEquals("¥ 59.90", rowText(list, 1, R.id.price));
        row(list, 1).findViewById(R.id.itemview).performClick();
        // The row passes the goods id as a string extra.
        assertEquals("4", nextStarted(ProductDetails.class).getStringExtra("id"));
    }

    @Test
    public void pointsMallListsACategoryInTheChosenOrder() {
        // index 3 opens Main on the points mall tab.
        Main main = start(intent(Main.class).putExtra("index", 3));
        JiFenItemFragment points = fragment(main, JiFenItemFragment.class);
        ListView list = points.getView().findViewById(R.id.listview);
        waitFor(() -> rowCount(list) == 2);
        assertEquals("竹纤维毛巾", name(list, 0));
        assertEquals("积分 300.00", rowText(list, 0, R.id.price));

        viewWithText(points.getView().findViewById(R.id.indicator), "销量").performClick();
        // Sorting by the sales tab reorders the same two goods.
        waitFor(() -> name(list, 0).equals("保温杯"));
        ListView cates = points.getView().findViewById(R.id.titlelistview);
        // The second category row narrows the list to one item.
        row(cates, 1).findViewById(R.id.itemview).performClick();
        waitFor(() -> rowCount(list) == 1 && name(list, 0).equals("电热水壶"));

        click(main, R.id.btmy1);
        // btmy1 brings up a second JiFenItemFragment, whose list is read at index 1.
        List<JiFenItemFragment> both = fragments(main, JiFenItemFragment.class);
        ListView cash = both.get(1).getView().findViewById(R.id.listview);
        waitFor(() -> rowCount(cash) == 2 && name(cash, 1).equals("陈年普洱"));
    }

    @Test
    public void searchFindsGoodsByName() {
        Search search = start(Search.class);
        ListView list = search.findViewById(R.id.listview);
        // Seven goods show before any search, and the name search narrows them to one.
        waitFor(() -> rowCount(list) == 7);
        type(search, R.id.namestr, "茶");
        click(search, R.id.sousuo);
        waitFor(() -> rowCount(list) == 1);
        assertEquals("高山绿茶", name(list, 0));
    }

    @Test
    public void productDetailShowsTheGoodsAndLeadsToPhotosAndBuying() {
        ProductDetails detail = start(intent(ProductDetails.class).putExtra("id", "1"));
        waitFor(() -> text(detail, R.id.name).equals("高山绿茶"));
        assertEquals("销售：36", text(detail, R.id.sale_amount));
        assertEquals("128.00", text(detail, R.id.second_price));
        WebView web = detail.findViewById(R.id.web);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The description is appended last to the HTML loaded into the page.
        assertTrue(html.endsWith("<p>高山云雾绿茶，清香回甘。</p>"));
        // plain-http parts of a description are not loaded into the page
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // The carousel's first child is its ViewPager; with two photos, page 1 is shown and then
        // tapped.
        ViewPager pager = (ViewPager) ((CarouselBanner) detail.findViewById(R.id.cd_banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        pager.getChildAt(1).performClick();
        Intent photo = nextStarted(Photo.class);
        assertEquals(1, photo.getIntExtra("position", -1));
        // Photo gets the tapped position and the whole photo list, whose second entry is that
        // image.
        assertTrue(((List<?>) photo.getSerializableExtra("list")).get(1).toString().endsWith("/img/tea1b.png"));

        click(detail, R.id.goumai);
        // Buying passes the SKU id as sku_id.
        assertEquals("1", nextStarted(ConfirmOrder.class).getStringExtra("sku_id"));
    }

    @Test
    public void leavingTheProductBeforeItLoadsIsQuiet() {
        // The screen is destroyed while the Backend monitor keeps its request unanswered. settle
        // then lets the answer arrive after destruction, and the test passes when nothing throws.
        synchronized (Backend.get()) {
            startController(intent(ProductDetails.class).putExtra("id", "1")).pause().stop().destroy();
        }
        settle();
    }
}
