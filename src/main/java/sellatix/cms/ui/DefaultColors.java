package sellatix.cms.ui;

import java.awt.Color;
import java.awt.Component;

/**
 * Colors shared by the screens, as background and foreground pairs.
 */
public class DefaultColors {

    /** Background of the login dialog. */
    public static final Color LOGIN_B = Color.white;

    /** Text of the login dialog. */
    public static final Color LOGIN_F = Color.black;

    /** Gives a component a background and a foreground color. */
    public static void setColors(Component c, Color background, Color foreground) {
        // A null color is passed on as is, so the component then takes that color from its parent.
        c.setBackground(background);
        c.setForeground(foreground);
    }
}
