/*
 * Package-private touch phases, visible only to classes inside the level package.
 */
package pl.com.evdavex.starlines.level;

/**
 * LineInputController's touch phase: no touch yet, waiting for a touch on the line's end, drawing,
 * or released for good once the level is scored.
 */
enum TouchState {
    IDLE,
    WAITING,
    DRAWING,
    RELEASED
}
