/*
 * Checks that a name field built from a layout with no attributes strips symbols and spaces, cuts
 * a name that is too long, and shows its limit toast.
 */
package com.ld.cupidlove.views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NameLimitEdittextTest {

    /** A name field from a layout, at its default limit: 8, a Chinese character counting two. */
    @Test
    public void typedNameIsFilteredAndCut() {
        NameLimitEdittext name = new NameLimitEdittext(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // Filtering gives "小明loveyou", weighing 2×2+7=11, over the limit of 8, so the cut keeps
        // "小明love" (4+4=8).
        name.setText("小明 love♥you");
        assertEquals("小明love", name.getText().toString());
        assertEquals("限4个汉字或8个数字英文！", ShadowToast.getTextOfLatestToast());
    }
}
