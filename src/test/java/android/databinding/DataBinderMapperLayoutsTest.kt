/*
 * Checks that every layout-to-binding pair listed in DataBinderMapper inflates into that binding
 * class with all of its view fields set. The pairs are read from the mapper's Java source, so the
 * test has to run with the module root as its working directory. Each layout is inflated into a
 * fresh FrameLayout, and it is attached to that parent only when its root tag is merge. The
 * binding's class name is then compared with the mapped name. Every public instance field that
 * holds a View, a nested binding or a ViewStubProxy must be non-null.
 */
package android.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calbero.crmapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

/** Every layout DataBinderMapper names inflates through DataBindingUtil into its binding, views in place. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperLayoutsTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val mapper = File("src/main/java/android/databinding/DataBinderMapper.java").readText()
        // The final [.(] accepts both a constructor call and a static method call, so "case
        // ...R.layout.foo: return com.calbero.crmapp.databinding.FooBinding.bind(" gives foo to
        // FooBinding. distinct() drops a pair that appears in more than one case.
        val pairs = Regex("""case com\.calbero\.crmapp\.R\.layout\.(\w+):\s*return (?:new )?com\.calbero\.crmapp\.databinding\.(\w+)[.(]""")
            .findAll(mapper).map { it.groupValues[1] to it.groupValues[2] }.distinct().toList()
        // Pins the count so that a change to the mapper's source format, which the regex would
        // silently miss, fails here instead of testing fewer layouts.
        assertEquals(88, pairs.size)
        // The app theme lets theme attributes in the layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for ((layout, className) in pairs) {
            // Resolves the layout id by field name through reflection; getInt(null) reads the
            // static field.
            val id = R.layout::class.java.getField(layout).getInt(null)
            val parent = FrameLayout(context)
            // a <merge> layout can only be inflated into its parent
            val merge = context.resources.getLayout(id).let { p -> while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { }; p.name == "merge" }
            // For a non-merge layout, the parent only supplies layout params and the inflated view
            // stays unattached.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, merge)
            assertNotNull(layout, binding)
            assertEquals(layout, "com.calbero.crmapp.databinding.$className", binding.javaClass.name)
            assertTrue(layout, binding.root != null)
            // fields lists only public fields, including inherited ones.
            for (field in binding.javaClass.fields) {
                if (Modifier.isStatic(field.modifiers)) continue
                if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)
                    || ViewStubProxy::class.java.isAssignableFrom(field.type)) {
                    assertNotNull("$layout: ${field.name}", field.get(binding))
                }
            }
        }
    }
}
