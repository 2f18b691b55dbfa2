/*
 * Inflates every listed ViewBinding through its static inflate(LayoutInflater) under the app theme
 * and collects each failure instead of stopping at the first, so one run reports all broken
 * layouts. Both the binding class and the cause of each failure end up in the assertion message.
 */
package com.yy.givehappy.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.yy.givehappy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 每个 ViewBinding 都能用自己的布局 inflate：bind() 在缺少 id、类型或根布局不符时会抛异常。
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Kept by hand: a new binding class is not checked until it is added here and the expected
     * count below is raised.
     */
    private static final Class<?>[] BINDINGS = {
            ActAllCommentsBinding.class, ActBindBinding.class, ActCategoryBinding.class,
            ActContentBinding.class, ActCustomerServiceBinding.class, ActDeliverInfoBinding.class,
            ActExchangeParkBinding.class, ActExtraInfoBinding.class, ActGetparkListBinding.class,
            ActLoginBinding.class, ActMyGetsListBinding.class, ActMyReleaseListBinding.class,
            ActParkBinding.class, ActParkDetailBinding.class, ActPointHisBinding.class, ActPointsBinding.class,
            ActProjectDetailBinding.class, ActProjectListBinding.class, ActSearchBinding.class,
            ActSettingBinding.class, ActSplashBinding.class, ActUserCenterBinding.class,
            ActUserInfoBinding.class, ActionBlackBinding.class, ActionShareBinding.class,
            ActionSheetBinding.class, ActivityMainBinding.class, CommonTitleBinding.class,
            CommonTitleWihteBinding.class, DialogCancelBinding.class, DialogCommentBinding.class,
            DialogGetBinding.class, DialogLinkBinding.class, DialogLoadBinding.class,
            DialogLoadingBinding.class, DialogLogoutBinding.class, DialogPrivateProtocolBinding.class,
            DialogRegisterSuccessBinding.class, DialogReleaseSuccessBinding.class, FrmBorrowGivenBinding.class,
            FrmHomeBinding.class, FrmMyBinding.class, FrmReleaseBinding.class, ItemCategoryBinding.class,
            ItemCommentsBinding.class, ItemCommentsChild2Binding.class, ItemCommentsChild2BottomBinding.class,
            ItemCommentsChildBinding.class, ItemCommentsRvBinding.class, ItemGetparkBinding.class,
            ItemLoadMoreBinding.class, ItemParkBinding.class, ItemPointsBinding.class,
            ItemProCommentsBinding.class, ItemProjectBinding.class, ItemProjectCommentBinding.class,
            ItemProjectNoCommentBinding.class, LayoutDialogDateTimeBinding.class,
            LayoutDialogTitleBinding.class, LayoutFillBlankBinding.class, LayoutInputBinding.class,
            TitleBarHomeBinding.class, VerticalRecyclerViewBinding.class, ViewDividerBinding.class,
            XlistviewFooterBinding.class, XlistviewHeaderBinding.class,
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes referenced by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (Class<?> binding : BINDINGS) {
            try {
                // Invoked statically with a null receiver; a binding without this method makes
                // getMethod throw NoSuchMethodException, which is not caught and fails the test at
                // once.
                if (binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater) == null) {
                    failures.add(binding.getSimpleName() + ": null");
                }
            } catch (InvocationTargetException e) {
                // The reflective call wraps whatever inflate or bind threw; the cause is what
                // names the missing id or wrong type.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Catches entries being removed from the array without the expected count being changed.
        assertEquals(66, BINDINGS.length);
        // Comparing with an empty list puts every recorded failure into the assertion message.
        assertEquals("bindings that failed to inflate", new ArrayList<String>(), failures);
    }
}
