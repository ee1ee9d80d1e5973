/*
 * Checks that PriorityMapping converts Priority values to integers and back. DEFAULT is 0,
 * VERY_LOW 1 and HIGHEST 2, and 3 is rejected with IllegalArgumentException. A null priority is
 * rejected with IllegalStateException.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriorityMappingTest {
    @Test
    public void everyPriorityMapsToItsValueAndBack() {
        assertEquals(0, PriorityMapping.toValue(Priority.DEFAULT));
        assertEquals(1, PriorityMapping.toValue(Priority.VERY_LOW));
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        // The loop covers every constant, so a value added to the enum without a mapping fails
        // here.
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.toPriority(PriorityMapping.toValue(priority)));
        }
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.toPriority(3));
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }
}
