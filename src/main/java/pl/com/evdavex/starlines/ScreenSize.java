/*
 * Fixed virtual screen size in pixels, portrait 1080 by 1920, held in mutable static fields.
 */
package pl.com.evdavex.starlines;

public final class ScreenSize {
	static public int width = 1080;
	static public int height = 1920;

};
