/*
 * Tracks the player's attempt to connect the level's points in order and scores it. Touches move
 * copies from remainingPoints into drawnPoints, and connectedIndices keeps each point's old index
 * so that stepping back can restore it. After each change updateSegments compares drawnPoints with
 * targetPath and turns everything from the first mismatch into wrong segments. The state goes from
 * IDLE to DRAWING at the start point, to RETURNING when a drag ends with points left, back to
 * DRAWING at the last point, and to FINISHED when nothing remains or mismatches.
 */
package pl.com.evdavex.starlines.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.Colors;
import pl.com.evdavex.starlines.levels.LineRenderer;
import pl.com.evdavex.starlines.levels.MotionSettings;

/**
 * Obsługuje rysowanie linii między punktami poziomu: reaguje na dotyk,
 * zmienia stany rysowania i ocenia wynik.
 */
public final class LineDrawer implements GameLevel {

    /**
     * Radii are in world units: 100 to grab the start, the resume point or the first remaining
     * point before any mistake, and 30 for later points during a drag.
     */
    private final int startSnapRadius = 100;
    private final int firstPointSnapRadius = 100;
    private final int snapRadius = 30;

    private LineState state;
    /**
     * deviated is set at the first mismatch and never cleared, so even an undone mistake caps the
     * result at one star; lineDrawn is recomputed on each update and means the current path
     * mismatches.
     */
    private boolean deviated;
    private boolean lineDrawn;

    private Assets resources;
    private GameHud callbacks;

    private Vector2 touchPoint;
    private Vector2 lastPoint;

    private Array targetPath;
    private Array remainingPoints;
    private Array smoothedPoints;
    private Array drawnPoints;
    private Array segments;
    /**
     * For each point connected after the start, holds the index it had in remainingPoints, so that
     * undo can put it back there.
     */
    private Array connectedIndices;

    private DragListener listener;

    private MotionSettings pulseAnimation;

    public LineDrawer(Array coordinates, DragListener listener, Assets assets, GameHud callback) {
        state = LineState.IDLE;
        deviated = false;
        lineDrawn = false;

        this.targetPath = coordinates;
        this.listener = listener;
        this.resources = assets;
        this.callbacks = callback;

        remainingPoints = new Array();
        smoothedPoints = new Array();
        drawnPoints = new Array();
        segments = new Array();
        connectedIndices = new Array();

        // Each point is copied, so removing from remainingPoints never changes targetPath, which
        // getResult compares against.
        for (Iterator i = targetPath.iterator(); i.hasNext(); ) {
            Vector2 coord = (Vector2) i.next();
            smoothedPoints.add(new Vector2(coord));
            remainingPoints.add(new Vector2(coord));
        }

        // The coordinates must hold at least one point; drawing has to begin at the first one.
        lastPoint = new Vector2((Vector2) remainingPoints.get(0));

        PathSmoother.smoothPath(smoothedPoints);

        pulseAnimation = new MotionSettings();
    }

    private void drawSegments(Batch batch) {
        // Nothing is drawn until a mismatch exists; the white call comes last, so point 0 of
        // segments is drawn over the rose.
        if (segments.size != 0) {
            LineRenderer.drawRange(segments, 1, segments.size - 1, batch, resources.getDotRegion(), Colors.rose);
            LineRenderer.drawAllTinted(segments, batch, resources.getLineRegion(), Colors.rose);
            LineRenderer.drawRange(segments, 0, 0, batch, resources.getDotRegion(), Color.WHITE);
        }
    }

    private boolean checkCompletion() {
        // Gives false, and sets FINISHED, only when every point is connected with no mismatch;
        // true means the drawing is unfinished.
        if (remainingPoints.size == 0 && !lineDrawn) {
            state = LineState.FINISHED;
            return false;
        }

        return true;
    }

    private void updateSegments() {
        segments.clear();
        lineDrawn = false;

        int t;

        // szuka pierwszego punktu niezgodnego z wzorcem
        for (t = 0; t < drawnPoints.size; ++t) {
            // Exact float comparison works because drawn points are copies of the coordinate
            // vectors, never raw touch positions.
            if (((Vector2) drawnPoints.get(t)).x == ((Vector2) targetPath.get(t)).x
                    && ((Vector2) drawnPoints.get(t)).y == ((Vector2) targetPath.get(t)).y) {
                continue;
            }

            lineDrawn = true;
            deviated = true;
            callbacks.onWrongPoint();
            break;
        }

        if (lineDrawn) {
            // Pairs each point from the mismatch onward with its predecessor; e.g. a mismatch at 2
            // with 4 drawn points gives p1,p2,p2,p3.
            for (; t < drawnPoints.size; ++t) {
                segments.add(new Vector2((Vector2) drawnPoints.get(t - 1)));
                segments.add(new Vector2((Vector2) drawnPoints.get(t)));
            }

        }
    }

    @Override
    public final void draw(Batch batch, float delta) {
        if (state == LineState.DRAWING) {
            // drawnPoints is never empty here, because entering DRAWING always adds the start
            // point first.
            Vector2 from = (Vector2)drawnPoints.get(drawnPoints.size - 1);
            Vector2 to = touchPoint;
            TextureAtlas elements = resources.assets.get("gameAssets.atlas", TextureAtlas.class);
            TextureRegion line = elements.findRegion("line_draw");
            Color color = Colors.mint;
            float angle, width, height, dirX, dirY, length, stepX, stepY, shear;
            dirX = to.x - from.x;
            dirY = to.y - from.y;
            length = from.dst(to);
            // Unit direction toward the finger; line_draw is tiled along it one region width
            // apart, e.g. length 100 and width 32 put tiles at 0, 32, 64 and 96.
            stepX = dirX / length;
            stepY = dirY / length;
            angle = (float) Math.toDegrees((float) Math.atan2(stepY, stepX));
            height = line.getRegionHeight();
            width = line.getRegionWidth();
            batch.setColor(color);
            for (shear = 0; shear <= length; shear += width)
                batch.draw(line, stepX * shear + from.x, stepY * shear + (from.y - height/2), 0, height/2, width, height, 1, 1, angle);

            LineRenderer.drawAll(drawnPoints, batch, resources.getLineRegion());
            LineRenderer.drawFrom(drawnPoints, drawnPoints.size - 1, batch, resources.getDotRegion());

            // pulsowanie pozostałych punktów
            MotionSettings pulse = pulseAnimation;
            TextureRegion dot = resources.getDotRegion();
            // Every interval seconds the scale moves 0.05 toward maxScale, then back toward
            // minScale, turning at each bound, so the remaining points pulse.
            pulse.elapsed += delta;
            boolean step;
            if (pulse.elapsed >= pulse.interval) {
                pulse.elapsed = 0;
                step = true;
            } else step = false;
            if (step) {
                if (pulse.growing) {
                    if (pulse.scale >= pulse.maxScale) {
                        pulse.growing = false;
                        pulse.scale = pulse.maxScale;
                    } else pulse.scale += 0.05f;
                } else if (pulse.scale <= pulse.minScale) {
                    pulse.growing = true;
                    pulse.scale = pulse.minScale;
                } else pulse.scale -= 0.05f;
            }
            batch.setColor(Colors.mint);
            for (Iterator i = remainingPoints.iterator(); i.hasNext(); ) {
                Vector2 point = (Vector2) i.next();
                float dotWidth = dot.getRegionWidth();
                float dotHeight = dot.getRegionHeight();
                // The origin at half the region keeps each dot centred on its point while it
                // scales.
                batch.draw(dot, point.x - dotWidth/2, point.y - dotHeight/2, dotWidth/2, dotHeight/2, dotWidth, dotHeight, pulse.scale, pulse.scale, 0);
            }

            drawSegments(batch);
        } else if (state == LineState.IDLE) {
            LineRenderer.drawRange(remainingPoints, 1, remainingPoints.size-1, batch, resources.getDotRegion(), Colors.mint);
        } else if (state == LineState.RETURNING) {
            LineRenderer.drawAll(drawnPoints, batch, resources.getLineRegion());
            LineRenderer.drawFrom(drawnPoints, drawnPoints.size - 2, batch, resources.getDotRegion());
            LineRenderer.drawRange(remainingPoints, 0, remainingPoints.size - 1, batch, resources.getDotRegion(), Colors.mint);
            drawSegments(batch);
        } else if (state == LineState.FINISHED) {
            LineRenderer.drawAll(drawnPoints, batch, resources.getLineRegion());
            LineRenderer.drawFrom(drawnPoints, drawnPoints.size - 1, batch, resources.getDotRegion());
        }
    }

    @Override
    public boolean isComplete() {
        // Ending a drag with work left moves to RETURNING and passes the last drawn point to
        // onDragEnd.
        if (state == LineState.DRAWING && checkCompletion()) {
            state = LineState.RETURNING;
            listener.onDragEnd(new Vector2((Vector2) drawnPoints.get(drawnPoints.size - 1)));
        }

        return checkCompletion();
    }

    @Override
    public boolean containsPoint(Vector2 touch) {
        boolean isPressed = false;
        touchPoint = new Vector2(touch);

        // Only IDLE and RETURNING react. IDLE has no break, so after taking the start point it
        // runs the RETURNING test, which passes at the same distance and switches to DRAWING.
        switch (state) {
            case IDLE:
                if (lastPoint.dst(touch) <= startSnapRadius) {
                    drawnPoints.add(new Vector2((Vector2) remainingPoints.get(0)));
                    remainingPoints.removeIndex(0);
                    isPressed = true;
                } else return false;

            case RETURNING:
                if (lastPoint.dst(touch) <= firstPointSnapRadius) {
                    state = LineState.DRAWING;
                    listener.onDragStart(lastPoint);
                    isPressed = true;
                }

                break;
        }

        return isPressed;
    }

    @Override
    public boolean isNearPoint(Vector2 touch) {
        Iterator remPoi = null;
        Vector2 curpoint;
        int t = 0;
        int radius = snapRadius;
        touchPoint = new Vector2(touch);
        boolean isPressed = false;
        if (state == LineState.DRAWING) {
            // Any remaining point can be taken, not only the next; taking one out of order is what
            // makes a mismatch.
            for (remPoi = remainingPoints.iterator(); remPoi.hasNext(); ++t) {
                curpoint = (Vector2) remPoi.next();
                if (t != 0 || segments.size != 0) radius = snapRadius; else radius = firstPointSnapRadius;
                if (curpoint.dst(touch) <= radius) {
                    drawnPoints.add(new Vector2((Vector2) remainingPoints.get(t)));
                    lastPoint = new Vector2((Vector2) remainingPoints.get(t));
                    remainingPoints.removeIndex(t);
                    // E.g. with remaining B,C,D and drawn A, touching C stores index 1, leaving
                    // drawn A,C and remaining B,D, and A,C becomes a wrong segment.
                    connectedIndices.add(t);
                    listener.onDragStart(curpoint);
                    isPressed = true;
                    break;
                }
            }

            if (isPressed) updateSegments();
            else if (lineDrawn) {
                if (drawnPoints.size >= 2) {
                    int lastIndex = drawnPoints.size - 1;
                    int lastmIndex = lastIndex - 1;
                    if (segments.size != 0) radius = firstPointSnapRadius; else radius = snapRadius;
                    if (((Vector2)drawnPoints.get(lastmIndex)).dst(touch) <= radius) {
                        lastPoint = new Vector2((Vector2)drawnPoints.get(lastmIndex));
                        remainingPoints.insert((Integer) connectedIndices.peek(), new Vector2((Vector2)drawnPoints.get(lastIndex)));
                        drawnPoints.removeIndex(lastIndex);
                        connectedIndices.removeIndex(connectedIndices.size - 1);
                        listener.onDragStart((Vector2)drawnPoints.get(lastmIndex));
                        isPressed = true;
                    }
                }

                if (isPressed) updateSegments();
            }
        }

        return checkCompletion();
    }

    @Override
    public LevelResult getResult() {
        // A full path matching in order gives 2 stars, or 1 if a mismatch ever happened; anything
        // else fails.
        if (targetPath.size == drawnPoints.size) {
            for (int t = 0; t <= targetPath.size - 1; ++t) {
                if (((Vector2)targetPath.get(t)).x != ((Vector2)drawnPoints.get(t)).x
                        || ((Vector2)targetPath.get(t)).y != ((Vector2)drawnPoints.get(t)).y) {
                    return LevelResult.LEVEL_FAILED;
                }
            }

            return (!deviated) ? LevelResult.LEVEL_PASSED_2_STARS
                    : LevelResult.LEVEL_PASSED_1_STAR;
        } else return LevelResult.LEVEL_FAILED;
    }


    @Override
    public Array getGalaxies() {
        // Returns the live drawnPoints array itself.
        return drawnPoints;
    }

    @Override
    public Vector2 getStartPosition() {
        return (state == LineState.IDLE) ? (Vector2) remainingPoints.get(0)
                : (Vector2) drawnPoints.get(drawnPoints.size - 1);
    }

    @Override
    public boolean isPaused() {
        // True exactly while there are no wrong segments.
        return segments.size == 0;
    }

}
