/*
 * Inflates, through data binding, every layout that the app's generated DataBinderMapperImpl
 * knows, and checks the binding objects it produces. The first test keeps only R.layout fields
 * whose id the mapper returns for their tag. It inflates each one, merge roots inside a parent,
 * and collects as faults any null view fields and any runtime failures. The second test inflates a
 * fixed set of layouts and checks that named binding fields hold views with the expected ids.
 * Faults are gathered into a list and compared with an empty one, so one failure reports every
 * broken layout at once.
 */
package com.torlevo.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.DataBinderMapperImpl;
import com.torlevo.keepsafe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout the app's binding mapper knows inflates to a binding with all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithEveryViewItLooksUp() throws Exception {
        // A themed context, so theme attributes used by the layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        int mapped = 0;
        // Every generated layout id is a public static int on R.layout, read here by reflection.
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // The mapper returns this id only for a layout it generated a binding for, under the
            // tag layout/<name>_0; any other layout is skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                // A layout whose root is merge can only be inflated into a parent with
                // attachToRoot true; any other layout inflates detached.
                ViewDataBinding binding = isMerge(context, id)
                        ? DataBindingUtil.inflate(inflater, id, new FrameLayout(context), true)
                        : DataBindingUtil.inflate(inflater, id, null, false);
                String nulls = nullViews(binding);
                if (!nulls.isEmpty()) {
                    faults.add(layout.getName() + " " + binding.getClass().getSimpleName() + ":" + nulls);
                }
            } catch (RuntimeException e) {
                faults.add(layout.getName() + ": " + e);
            }
        }
        // The count guards against the filter matching nothing, which would leave faults empty and
        // pass.
        assertTrue("mapped layouts: " + mapped, mapped >= 265);
        assertEquals(new ArrayList<String>(), faults);
    }

    @Test
    public void bindingFieldsHoldTheViewsTheirNamesSay() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Each row gives a layout name, then pairs of a binding field name and the view id name
        // that field must hold; for example nameText in item_new_directory must be the view with
        // id tvName.
        String[][] expected = {
                {"item_new_directory", "nameText", "tvName", "countText", "tvCount", "parentLayout", "clParent", "moreLayout", "clMore"},
                {"item_new_directory_1", "nameText", "tvName", "countText", "tvCount", "parentLayout", "clParent", "moreLayout", "clMore"},
                {"item_new_directorylist_in_mediaselect", "titleText", "tvTitle", "countText", "tvCount"},
                {"activity_splash", "imgViewIcon", "imgViewIcon", "imgViewBigIcon", "imgViewBigIcon"},
                {"activity_subscribe_plan", "flContent", "flContent", "rlContainer", "topContainer"},
                {"layout_planerror", "mVipTypeText", "txtViewVipType", "mPriceText", "txtViewPriceByDay"},
                {"dialog_edit_input", "cancelView", "tvCancel", "positiveView", "tvPositive", "subTitleView", "subTitleView"},
        };
        List<String> faults = new ArrayList<>();
        for (String[] row : expected) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.class.getField(row[0]).getInt(null), null, false);
            for (int i = 1; i < row.length; i += 2) {
                // The fields are declared on the generated binding class, while the inflated
                // object is its Impl subclass, hence getSuperclass.
                Field field = binding.getClass().getSuperclass().getDeclaredField(row[i]);
                field.setAccessible(true);
                // Throws NoSuchFieldException when the id name is missing from R.id, which fails
                // the test.
                if (((View) field.get(binding)).getId() != R.id.class.getField(row[i + 1]).getInt(null)) {
                    faults.add(row[0] + "." + row[i]);
                }
            }
        }
        assertEquals(new ArrayList<String>(), faults);
    }

    /**
     * Moves the parser to the first start tag, the root element, and reports whether it is merge.
     */
    private static boolean isMerge(Context context, int id) throws Exception {
        XmlResourceParser parser = context.getResources().getLayout(id);
        while (parser.next() != XmlPullParser.START_TAG) {
            // skip to the root element
        }
        return "merge".equals(parser.getName());
    }

    /**
     * Walks the class chain from the inflated binding up to, but not including, ViewDataBinding.
     * It collects the non-static fields that hold a View or a nested binding and are null. Each
     * name is preceded by a space; the result is empty when none is null.
     */
    private static String nullViews(ViewDataBinding binding) throws IllegalAccessException {
        StringBuilder nulls = new StringBuilder();
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                if (view && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    if (f.get(binding) == null) {
                        nulls.append(' ').append(f.getName());
                    }
                }
            }
        }
        return nulls.toString();
    }
}
