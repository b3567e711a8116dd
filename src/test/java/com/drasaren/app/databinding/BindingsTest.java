/*
 * Inflates the layout of every listed view binding through its static inflate method, then binds
 * the root again through bind. It checks that each public instance field of the bound result is
 * non-null.
 */
package com.drasaren.app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public class BindingsTest extends ShopTestBase {

    /**
     * Each class here must have static inflate(LayoutInflater) and bind(View) methods, because the
     * reflective calls below look them up by name.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityAddressBinding.class, ActivityAdrEditBinding.class, ActivityCashierBinding.class,
            ActivityCity1Binding.class, ActivityGoodaOrderBinding.class, ActivityGoodsBinding.class,
            DialogUpdateBinding.class, DialogUserAgreementBinding.class, FragmentHomeBinding.class,
            FragmentMyBinding.class, FragmentNavBinding.class, FragmentNotificationsBinding.class,
            HeadFragmentHomeBinding.class, ItemAddressesBinding.class, ItemCityBinding.class,
            ItemCollectMoneyBinding.class, ItemCollectSpecBinding.class, ItemElvChildTestBinding.class,
            ItemElvGroupTestBinding.class, ItemHomeBinding.class, ItemOrderGoodsBinding.class,
            ItemOrdergoodsItemBinding.class, ItemSurceOrdergoodsBinding.class, ItemSurceOrderlistBinding.class,
            ItemVersionItemBinding.class, LayoutCommonHeadBinding.class, LayoutNavItemBinding.class,
            RecyclerviewLayoutBinding.class, SourceparticlarsSelectLayoutBinding.class, UiAlertViewBinding.class,
            ViewPaypassDialogBinding.class, ViewPaypassGridviewItemBinding.class, ViewPaypassLayoutBinding.class,
            ViewSuperEdittextBinding.class,
    };

    /** Each layout inflates, and its binding finds every view it names with the type it names. */
    @Test
    public void everyBindingBindsToItsLayout() throws Exception {
        // An inflater from a started activity carries that activity's theme, which layouts using
        // theme attributes need.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(main);
        StringBuilder failures = new StringBuilder();
        for (Class<?> type : BINDINGS) {
            try {
                ViewBinding inflated = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                View root = inflated.getRoot();
                // Binding the already inflated root runs the view lookups of the bind path alone,
                // which is where a missing view would throw.
                ViewBinding bound = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(bound));
                    }
                }
            } catch (InvocationTargetException e) {
                failures.append(type.getSimpleName()).append(": ").append(e.getCause()).append('\n');
            }
        }
        if (failures.length() > 0) {
            fail(failures.toString());
        }
    }
}
