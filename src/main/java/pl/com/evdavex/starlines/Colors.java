/*
 * Shared palette of opaque colours, with RGBA components from 0 to 1. Where a trailing hex comment
 * is present, it gives the same colour as 8-bit values.
 */
package pl.com.evdavex.starlines;

import com.badlogic.gdx.graphics.Color;

public final class Colors {

	/**
	 * libGDX Color is mutable, and final fixes only the reference. Calling set or mul on one of
	 * these changes it for every user, so copy it before altering it.
	 */
	public static final Color amber = new Color(1, 0.80784315f, 0.42745098f, 1);  // ffce6d
	
	final static public Color teal = new Color(0.09411765f, 0.5019608f, 0.47843137f, 1);  // 18807a
	public static final Color green = new Color(0.30980393f, 0.7294118f, 0.5411765f, 1);  // 4fba8a
	public static final Color coral = new Color(1, 0.47058824f, 0.34509805f, 1);   // ff7858
	public static final Color red = new Color(0.972549f, 0.2509804f, 0.27058825f, 1);   // f84045
	public static final Color pink = new Color(1, 0.18039216f, 0.3254902f, 1);
	public static final Color cream = new Color(0.99215686f, 0.91764706f, 0.6862745f, 1);   // fdeaaf
	public static final Color blue = new Color(0.09019608f, 0.5647059f, 0.95686275f, 1);     // 1790f4
	public static final Color aqua = new Color(0, 0.8117647f, 0.6313726f, 1);
	public static final Color mint = new Color(0.007843138f, 0.8666667f, 0.6509804f, 1);
	public static final Color rose = new Color(0.8784314f, 0.22352941f, 0.34901962f, 1);
	public static final Color navy = new Color(0.08627451f, 0.29803923f, 0.4745098f, 1);

}
