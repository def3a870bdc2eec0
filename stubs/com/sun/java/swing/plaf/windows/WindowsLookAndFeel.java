/*
 * Stand-in for com.sun.java.swing.plaf.windows.WindowsLookAndFeel, the Windows look and feel,
 * which JDKs on other systems do not have and no package registry here serves. Written from its
 * callers (CtcApplication, UiToolkit), which ask isSupportedLookAndFeel() and fall back to Metal:
 * this stand-in has no Windows rendering, so it is never supported.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.LookAndFeel;

public class WindowsLookAndFeel extends LookAndFeel {

    public WindowsLookAndFeel() {
    }

    public String getName() {
        return "Windows";
    }

    public String getID() {
        return "Windows";
    }

    public String getDescription() {
        return "The Windows look and feel (not available: stand-in)";
    }

    public boolean isNativeLookAndFeel() {
        // False here; the JDK class gives true on Windows.
        return false;
    }

    /** Always false: the stand-in cannot draw the Windows look and feel. */
    public boolean isSupportedLookAndFeel() {
        return false;
    }
}
