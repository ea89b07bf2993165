/*
 * Package-private, so only classes of the level package can hold these line phases.
 */
package pl.com.evdavex.starlines.level;

/**
 * Where LineDrawer's line stands: not started, following the finger, waiting for the finger to
 * come back to the last point, or every point connected.
 */
enum LineState {
    IDLE,
    DRAWING,
    RETURNING,
    FINISHED
}
