/*
 * Checks that every layout the data-binding mapper knows inflates into its generated binding
 * class, with all view fields set. It walks R.layout by reflection and keeps only the layouts
 * whose mapper key resolves to their own id. Each one is bound the way an activity or fragment
 * would bind it. The binding class name is derived from the layout name, and the test checks the
 * binding's type, its registration on the root view and its non-null view fields.
 */
package com.wellano.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    /** Each layout of DataBinderMapperImpl binds, as BaseActivity/BaseFragment do, into its binding with every view found. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup runs onCreate, so that AppCompat layouts inflate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            // A layout the mapper doesn't know fails to resolve to its own id and is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            // activity_ layouts replace the activity's content. All other layouts inflate
            // detached, with no parent.
            ViewDataBinding binding = name.startsWith("activity_")
                    ? DataBindingUtil.setContentView(activity, id)
                    : DataBindingUtil.inflate(activity.getLayoutInflater(), id, null, false);
            StringBuilder type = new StringBuilder("com.wellano.ssl.databinding.");
            // Capitalizes each underscore-separated part. activity_main, for example, gives
            // ActivityMainBinding.
            for (String part : name.split("_")) {
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass = Class.forName(type.append("Binding").toString());
            assertTrue(name, bindingClass.isInstance(binding));
            // Confirms the binding is registered on its root view, which is how getBinding finds
            // it.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getFields returns only public fields, so only the public View fields are checked.
            for (Field field : bindingClass.getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            mapped++;
        }
        // An exact count fails as soon as the mapper gains or loses a layout.
        assertEquals(28, mapped);
    }
}
