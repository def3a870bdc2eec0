/*
 * Stand-in for lib.LicenseManager, an outside licence check whose licence server no package
 * registry here serves and that cannot be had. Written from its one caller (MainPanel's
 * constructor calls new LicenseManager().register()). With no licence server there is no licence
 * to grant: register() always refuses, and nothing (setting, key, date, class) lets it pass.
 */
package lib;

public class LicenseManager {

    public LicenseManager() {
    }

    /**
     * Registers this installation with the licence server; always refused here.
     *
     * @throws IllegalStateException always: the licence was refused
     */
    public void register() {
        throw new IllegalStateException(
            "Licence refused: no licence server can be reached, so this installation cannot be registered.");
    }
}
