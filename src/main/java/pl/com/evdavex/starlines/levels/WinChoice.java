/*
 * Integer choices for the win screen buttons, LEVELS 1 and RESTART 2. They are stored in
 * WinScreen.action and read by HideWinAction.
 */
package pl.com.evdavex.starlines.levels;

final class WinChoice {
    public static final int LEVELS;
    public static final int RESTART;
    private static final int[] values;

    protected WinChoice() {
        super();
    }

    static {
        LEVELS = 1;
        RESTART = 2;
        values = new int[]{LEVELS, RESTART};
    }
}
