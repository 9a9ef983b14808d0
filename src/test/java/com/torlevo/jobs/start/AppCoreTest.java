package com.torlevo.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.SecretFileEngine;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.torlevo.TorleVoApp;
import com.torlevo.adapter.LanguageAdapter;
import com.torlevo.adapter.SelectableAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

/** Issue 5: the Application and its kernel, the common adapter base, the event bus. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    @Test
    public void applicationStartsAndTheOpenVaultMovesToExternalStorageOnceGranted() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TorleVoApp);
        VaultKernel before = TorleVoApp.getKernel();
        assertFalse("no storage grant yet: the internal fallback store", before instanceof SecretFileEngine);
        before.setOwner(MetaDataItem.UserType.USER_DEFAULT);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TorleVoApp.getInstance().initKernelStorage();

        VaultKernel kernel = TorleVoApp.getKernel();
        assertTrue(kernel instanceof SecretFileEngine);
        assertTrue(kernel.getCacheDir().isDirectory());
        assertEquals("the open vault stays open for its user", MetaDataItem.UserType.USER_DEFAULT, kernel.getOwner());
        assertTrue(kernel.isOpen());
    }

    @Test
    public void adapterKeepsACopyOfItsDataAndReportsTheClickedRow() {
        RecyclerView list = showList();
        LanguageAdapter adapter = new LanguageAdapter(list.getContext());
        List<String> data = new ArrayList<>(Arrays.asList("English", "Deutsch", "Français"));
        adapter.setData(data);
        data.clear();
        adapter.addAll(null);
        assertEquals(3, adapter.getItemCount());
        final Object[] clicked = new Object[2];
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter a, Object item, int position) {
                clicked[0] = item;
                clicked[1] = position;
            }
        });
        list.setAdapter(adapter);
        layout(list);
        list.getChildAt(1).performClick();
        assertEquals("Deutsch", clicked[0]);
        assertEquals(1, clicked[1]);
    }

    @Test
    public void rowsToggleOnlyInSelectionModeAndSelectAllMarksTheListedItems() {
        TorleVoApp.getKernel().setOwner(MetaDataItem.UserType.USER_DEFAULT);
        RecyclerView list = showList();
        SelectableAdapter adapter = new SelectableAdapter(list.getContext());
        List<FileMetaDataItem> items = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            FileMetaDataItem item = new FileMetaDataItem();
            item.pathId = name;
            items.add(item);
        }
        adapter.setData(items);
        list.setAdapter(adapter);
        layout(list);

        list.getChildAt(1).performClick();
        assertTrue("not in selection mode", adapter.getCheckedItems().isEmpty());
        adapter.setSelectionMode(true);
        layout(list);
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(items.get(1)), adapter.getCheckedItems());
        list.getChildAt(1).performClick();
        assertTrue(adapter.getCheckedItems().isEmpty());

        adapter.selectAll(true);
        assertEquals(items, adapter.getCheckedItems());
    }

    @Test
    public void busDeliversAnEventOnlyToSubscribersOfItsCodeAndType() {
        final List<Object> flags = new ArrayList<>();
        final List<Object> texts = new ArrayList<>();
        final List<Object> otherCode = new ArrayList<>();
        ActionTracker bus = ActionTracker.getInstance();
        bus.toObservable(7, Boolean.class).subscribe(collect(flags));
        bus.toObservable(7, String.class).subscribe(collect(texts));
        bus.toObservable(8, Boolean.class).subscribe(collect(otherCode));

        bus.post(7, Boolean.TRUE);

        assertEquals(Arrays.<Object>asList(Boolean.TRUE), flags);
        assertTrue(texts.isEmpty());
        assertTrue(otherCode.isEmpty());
    }

    private static Consumer<Object> collect(final List<Object> into) {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                into.add(o);
            }
        };
    }

    private static RecyclerView showList() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        activity.setTheme(com.torlevo.keepsafe.R.style.AppTheme);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(-1, -1));
        return list;
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
    }
}
