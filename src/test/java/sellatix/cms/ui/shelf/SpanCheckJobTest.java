package sellatix.cms.ui.shelf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sellatix.cms.ui.ans.FloatNumberField;

/**
 * Span Check: the expected span loss field (0 to 80 dB, held in tenths of a dB, as the pane makes
 * it) takes back a value that it gave in tenths.
 */
public class SpanCheckJobTest {

    @Test
    public void spanLossFieldTakesBackItsOwnValue() {
        FloatNumberField field = new FloatNumberField(32, 0, 800);
        field.setText("50");
        int tenths = field.getIntValue();
        assertEquals(500, tenths);
        field.setValue(tenths);
        assertEquals("50.0", field.getText());
        assertEquals(500, field.getIntValue());
    }
}
