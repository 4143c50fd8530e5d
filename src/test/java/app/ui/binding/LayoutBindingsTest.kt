/*
 * For each layout id in the generated DataBinderMapperImpl, inflates the layout through
 * DataBindingUtil in a set-up activity. It checks the binding, its registration on the root, and
 * every View or binding field of the generated classes. The two tests differ only in the landscape
 * qualifier and in the label used in messages.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanmetec.mobistream.DataBinderMapperImpl
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every layout that the app's mapper names, portrait and landscape, inflates into its binding class with its views in place. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    /**
     * Stops the global Koin context after each test, so none carries over to the next.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyMappedLayoutBindsInPortrait() = bindAll("port")

    @Test
    @Config(qualifiers = "land")
    fun everyMappedLayoutBindsInLandscape() = bindAll("land")

    /** Only inflates: the bindings' first pass waits on the looper, as it waits for a frame on the phone. */
    private fun bindAll(qualifiers: String) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // LAYOUT_IDS is read by position, and keyAt gives each entry's layout resource id.
        for (i in 0 until DataBinderMapperImpl.LAYOUT_IDS.size()) {
            val layout = DataBinderMapperImpl.LAYOUT_IDS.keyAt(i)
            val name = "$qualifiers " + activity.resources.getResourceEntryName(layout)
            // The FrameLayout parent supplies layout params without the view being attached to it.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(activity), false)
            assertNotNull(name, binding)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // Walks from the generated class up to, but not including, ViewDataBinding, so fields
            // of intermediate binding classes count too; private fields are opened by reflection,
            // and each must be non-null.
            generateSequence<Class<*>>(binding.javaClass) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name ${it.name}", it.apply { isAccessible = true }.get(binding)) }
        }
    }
}
