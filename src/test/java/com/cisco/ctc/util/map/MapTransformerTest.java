package com.cisco.ctc.util.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvTransformer;

import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.ui.network.MapPersist;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

/**
 * The map view's zoom and scroll position (its transformer) kept per domain in the preferences:
 * saved under property 111 when the view changes and put back when the graph is shown again, as
 * the network map hands it to MapPersist (in memory only; nothing is written). Headless.
 */
public class MapTransformerTest {
    private static final String KEY = "map..transform";   // the root domain is ""

    @BeforeClass
    public static void headless() {
        // Set before any toolkit is made, so the map code runs without a display.
        System.setProperty("java.awt.headless", "true");
    }

    private static MapToolkit toolkit(IlvTransformer t) {
        MapToolkit tk = new MapToolkit(new SDebug("map"), null);
        tk.setMapTransformer(new MapTransformer(t));
        return tk;
    }

    @Test
    public void theSavedViewComesBackWhenTheGraphIsShownAgain() {
        IlvTransformer zoomed = new IlvTransformer(2.5, 0, 0, 2.5, -120.75, 43.5);
        MapToolkit tk = toolkit(zoomed);
        MapPersist.setPersistProperty(tk, 111, null, null);
        // The six values given to the constructor, in the same order, printed as Java prints
        // doubles.
        assertEquals("2.5,0.0,0.0,2.5,-120.75,43.5", Preferences.instance().getProperty("ctc", KEY, null));

        // The read below must restore the view from the preferences alone, not from the toolkit's
        // earlier transformer.
        tk.setMapTransformer(new MapTransformer(null));                  // view reset
        // True when a stored view was found and applied.
        assertTrue(MapPersist.getPersistProperty(tk, 111));
        assertEquals(zoomed, tk.getMapTransformer().getTransform());
        assertEquals(2.5, tk.getMapTransformer().getx11(), 0);
    }

    /** A hand-edited, cut or flat (not invertible) value leaves the view as it is. */
    @Test
    public void aBadStoredViewLeavesTheCurrentOne() {
        IlvTransformer current = new IlvTransformer(1.5, 0, 0, 1.5, 10, 20);
        MapToolkit tk = toolkit(current);
        // One value is not a number, one list has only five values, and one matrix is all zeros,
        // which cannot be inverted.
        String[] bad = {"1.0,0.0,0.0,1.0,x,0.0", "1.0,0.0,0.0,1.0,5.0", "0.0,0.0,0.0,0.0,5.0,6.0"};
        for (int i = 0; i < bad.length; i++) {
            Preferences.instance().setProperty("ctc", KEY, bad[i]);
            // Each bad value must be reported as not applied and must leave the view unchanged.
            // The message names the value that failed.
            assertFalse(bad[i], MapPersist.getPersistProperty(tk, 111));
            assertEquals(bad[i], current, tk.getMapTransformer().getTransform());
        }
    }
}
