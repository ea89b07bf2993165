/*
 * Win popup that slides in from the left. It shows a title, a constellation image, a star icon
 * with the count from getTotalStars, and restart and levels buttons. show rebuilds the button
 * table; after the slide, ShowWinAction adds the rays background and shows it. A button stores its
 * WinChoice in action and passes this screen to the background's hide. dismiss slides the screen
 * back out, and then HideWinAction calls onQuit or onRestartLevel according to that choice.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.Colors;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.ui.ButtonCallback;
import pl.com.evdavex.starlines.ui.MenuButton;
import pl.com.evdavex.starlines.level.PopupListener;

public final class WinScreen extends Group implements Dismissable {
	private final int buttonSize = 309;
	
	// reference
	private Assets assets;
	PopupListener gameScreen;
	
	// inner state
	private int moves;
	/**
	 * Set by LevelsListener or RestartListener before the slide-out, and read once by
	 * HideWinAction.
	 */
	int action;

	// views
	RaysActor background;
	
	private MenuButton levelsButton;
	private MenuButton restartButton;
	
	private BitmapFont font;
	
	public WinScreen(PopupListener gameScreen, Assets assets) {
		super();
		
		this.gameScreen = gameScreen;
		this.assets = assets;
		
		this.font = this.assets.getLightShadowFont();
		
		// Built here, but ShowWinAction only adds it as a child after the slide-in ends.
		background = new RaysActor(this.assets);
		
		Skin skin = this.assets.assets.get("buttons.json", Skin.class);
		
		ButtonCallback levels = new LevelsListener(this);
		levelsButton = new MenuButton(skin, "levels", levels, buttonSize, buttonSize);
		            
		ButtonCallback restart = new RestartListener(this);
		restartButton = new MenuButton(skin, "restart", restart, buttonSize, buttonSize);
		
		// Stays off-screen to the left until show slides it to (0, 0).
		setPosition(-ScreenSize.width, 0);
	}
	
	public void show() {
		// The star total is read when show runs, so the number drawn stays the same while the
		// popup is up.
		moves = this.assets.gamePrefs.getTotalStars();
		
		// Removes the table and the background left from an earlier show, so repeated shows do not
		// pile up children.
		clearChildren();
		
		Table outer = new Table();
		
		Table table = new Table();
		
		table.add(restartButton).width(buttonSize).height(buttonSize);
		table.add(levelsButton).padLeft(70).width(buttonSize).height(buttonSize);
		
		outer.add(table);
		// The button table is centred horizontally, 300 px above the bottom of the screen.
		outer.setPosition(ScreenSize.width / 2, 300);
		
		addActor(outer);

		ShowWinAction action = new ShowWinAction(this);

		setVisible(true);
		clearActions();
		// Slides to (0, 0) in 0.5 s, then runs ShowWinAction; clearActions first drops any
		// slide-out still running.
		addAction(Actions.sequence(Actions.moveTo(0, 0, 0.5f), action));
	}
	
	@Override
	public void dismiss() {
		HideWinAction action = new HideWinAction(this);
		
		clearActions();
		// Slides back off-screen to the left in 0.3 s, then HideWinAction acts on the choice and
		// hides the group.
		addAction(Actions.sequence(Actions.moveTo(-ScreenSize.width, 0, 0.3f), action));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Children are drawn first, so all the text and images below appear on top of the
		// background and the buttons.
		super.draw(batch, parentAlpha);
		
		Color white = Color.WHITE;
		
		// The title band starts 405 px below the top and is 200 px tall; a screen height of 1920
		// puts it from 1515 to 1715.
		float textY = getY() + ScreenSize.height - 405;
		float textX = getX();
		
		float textHeight = 200;
		float textWidth = ScreenSize.width;
		
		// title fonts
		font.getData().setScale(1.7f);
		font.setColor(white);
	
		GlyphLayout layout = new GlyphLayout(font, "CONGRATULATIONS!");
		
		float fontX = textX + (textWidth - layout.width) / 2;
		// font.draw takes the top of the text, so layout.height is added to centre the title in
		// the band.
		float fontY = textY + (textHeight + layout.height) / 2;

		batch.setColor(Color.WHITE);
		batch.draw(this.assets.getTextBackgroundRegion(), textX, textY, textWidth, textHeight);
		
		font.draw(batch, layout, fontX, fontY);
		
		// draw the constellation
		final int winWidth = 716;
		final int winHeight = 739;
		final int targetX = (ScreenSize.width - winWidth) / 2;
		final int targetY = (ScreenSize.height - winHeight) / 2;
		// The 716 x 739 image is centred on screen; a screen width of 1080 gives x 182.
		batch.draw(this.assets.assets.get("gameAssets.atlas", TextureAtlas.class).findRegion("constellation_win"), targetX + getX(), targetY + getY(), winWidth,  winHeight);
		
		// The font keeps the last scale set on it, so each text sets its own scale before it is
		// measured.
		font.getData().setScale(1.0f);

		font.setColor(Colors.navy);
		
		// draw the count of moves
		layout = new GlyphLayout(font, "" + moves);
		
		float screenWidth = ScreenSize.width;
		float screenHeight = ScreenSize.height;
        float starX = (screenWidth - 250) / 2;
        // A 250 px star icon, centred horizontally and 100 px above the vertical centre.
        float starY = (screenHeight - 250) / 2 + 100;
		
        fontX = (250 - layout.width) / 2 + starX;
        // Centres the count inside the icon, 5 px lower here and 3 px more in the draw call.
        fontY = (250 + layout.height) / 2 - 5 + starY;
        
		batch.setColor(Color.WHITE);

		// draw bg
		batch.draw(this.assets.getStarIconRegion(), getX() + starX, starY + getY(), 250, 250);

		font.draw(batch, layout, getX() + fontX, getY() + fontY - 3);
		
		// title fonts
		final float winTableHeight = 450;
		
		// YOU WIN! is centred in a 200 px band that starts 450 px up, with no texture drawn behind
		// it.
		textY = getY() + winTableHeight;
		textX = getX();
		float backgroundHeight = 200;
		
		textHeight = backgroundHeight;
		textWidth = ScreenSize.width;		
		
		// The font is left at scale 2.0 after this frame; the title on the next frame sets 1.7
		// again.
		font.getData().setScale(2.0f);
		font.setColor(white);
	
		layout = new GlyphLayout(font, "YOU WIN!");
		
		fontX = textX + (textWidth - layout.width) / 2;
		fontY = textY + (textHeight + layout.height) / 2;
		
		font.draw(batch, layout, fontX, fontY);
	}
	
}
