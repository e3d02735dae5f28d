/*
 * Checks SinclairBinderMapper on its own. getDataBinder throws for a root with no tag or with a
 * tag naming another layout, and returns null for a layout it does not own; getLayoutId turns a
 * tag into a layout id, or 0 when the tag is unknown.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import com.ralbeza.sinclaircalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SinclairBinderMapperTest {
    private final SinclairBinderMapper mapper = new SinclairBinderMapper();
    /**
     * Robolectric supplies the context; the test sets this root's tag between calls.
     */
    private final View root = new View(RuntimeEnvironment.getApplication());

    @Test
    public void refusesARootWithoutTheLayoutsTag() {
        RuntimeException missing = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, root, R.layout.fragment_sinclair));
        assertEquals("view must have a tag", missing.getMessage());
        root.setTag("layout/fragment_sinclair_0");
        // The Sinclair tag is passed with the Robi layout id, and a mismatch among the mapper's
        // own layouts must throw.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.fragment_robi));
        // A layout that is not this mapper's is left to the others.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_main));
    }

    @Test
    public void findsTheLayoutOfEachTag() {
        assertEquals(R.layout.fragment_robi, mapper.getLayoutId("layout/fragment_robi_0"));
        assertEquals(R.layout.fragment_sinclair, mapper.getLayoutId("layout/fragment_sinclair_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"));
        // BR id 1 names viewModel, the variable SinclairFragment sets through setViewModel.
        assertEquals("viewModel", mapper.convertBrIdToString(1));
    }
}
