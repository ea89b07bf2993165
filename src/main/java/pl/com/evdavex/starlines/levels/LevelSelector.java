/*
 * Strip that shows the current galaxy's name between back and forward arrow buttons. The arrows
 * call previous or next through BackListener and ForwardListener. Those methods keep currentGalaxy
 * within 1 to galaxyCount, refresh the name and the arrows' visibility, then report the new galaxy
 * and its direction to PanelActions.changeGalaxy. No move happens while the panel's isShowing
 * returns true, and the name is found by galaxy number in the Assets progress repository.
 */
package pl.com.evdavex.starlines.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.Iterator;

import pl.com.evdavex.starlines.Assets;
import pl.com.evdavex.starlines.ScreenSize;
import pl.com.evdavex.starlines.SoundSettings;
import pl.com.evdavex.starlines.ui.ButtonCallback;
import pl.com.evdavex.starlines.ui.MenuButton;
import pl.com.evdavex.starlines.level.Galaxy;
import pl.com.evdavex.starlines.level.LevelRepository;

/**
 * Strip with the galaxy name and back/forward arrows, for galaxies 1 to galaxyCount.
 */
public final class LevelSelector extends Group {
	private Assets assets;
	private BitmapFont font;
	private String galaxyName;
	private int currentGalaxy = 1;
	private int galaxyCount = 1;
	/**
	 * Worked out once from ScreenSize.height; a screen height of 1920 gives 1600.
	 */
	public final int topOffset = ScreenSize.height - 320;
	
	private MenuButton backButton;
	private MenuButton forwardButton;
	
	public PanelActions screen;
	/**
	 * Package-private so that the arrow listeners can play their beep through it.
	 */
	SoundSettings sound;
	
	private int buttonWidth = 124;
	/**
	 * Height in pixels of the strip and of both arrows; it is also passed to setSize.
	 */
	private int height = 135;
	
	public LevelSelector(PanelActions screen, SoundSettings sound, Assets assets) {
		super();
		
		this.screen = screen;
		this.sound = sound;
		this.assets = assets;
		
		this.font = this.assets.getLightShadowFont();
		
		this.galaxyCount = this.assets.progress.galaxies.size;
		// Opens on the galaxy that holds the level saved as in progress, not on galaxy 1.
		this.currentGalaxy = this.assets.progress.getGalaxyOfLevel(this.assets.gamePrefs.getLevelInProgress());

		// The name has to be set before the first draw, because draw measures it.
		updateGalaxyName();
		
		setSize(ScreenSize.width, height);
		
		// The button skin that the asset manager holds, on its atlas.
		Skin skin = this.assets.assets.get("buttons.json", Skin.class);
		
		ButtonCallback back = new BackListener(this);
		backButton = new MenuButton(skin, "backward", back, buttonWidth, height);
		backButton.setPosition(0, 0);
		addActor(backButton);
		
		ButtonCallback forward = new ForwardListener(this);
		forwardButton = new MenuButton(skin, "forward", forward, buttonWidth, height);
		// Right-aligned: with a screen width of 1080, the 124 px arrow starts at x 956.
		forwardButton.setPosition(ScreenSize.width - buttonWidth, 0);
		addActor(forwardButton);
		
		// Hides any arrow that would step outside 1 to galaxyCount from the starting galaxy.
		updateButtons();
	}

	/**
	 * Linear search by galaxy number. When no galaxy matches, the name stays blank and draw shows
	 * no title.
	 */
	private void updateGalaxyName() {
		LevelRepository progress = this.assets.progress;
		String name = "";
		Iterator<Galaxy> iterator = progress.galaxies.iterator();
		while (iterator.hasNext()) {
			Galaxy galaxy = iterator.next();
			if (galaxy.number == currentGalaxy) {
				name = galaxy.name;
				break;
			}
		}
		galaxyName = name;
	}
	
	/**
	 * With galaxyCount 3, galaxy 1 shows only forward, galaxy 2 shows both and galaxy 3 shows only
	 * back; with a single galaxy both arrows are hidden.
	 */
	private void updateButtons() {
		if (currentGalaxy <= 1) {
			backButton.setVisible(false);
		} else {
			backButton.setVisible(true);
		}
		
		if (currentGalaxy >= galaxyCount) {
			forwardButton.setVisible(false);
		} else {
			forwardButton.setVisible(true);
		}
	}
	
	public void previous() {
		// Ignored while screen.isShowing() is true, so the galaxy does not change under the panel.
		if (screen.isShowing())
			return;
		
		// This guard repeats the arrow visibility rule, so a direct call still cannot go below
		// galaxy 1.
		if (currentGalaxy <= 1)
			return;
		
    	currentGalaxy--;
    	
        updateGalaxyName();
        updateButtons();
    	
		// The flag is false here and true in next, which tells the panel the direction of the
		// move.
		screen.changeGalaxy(currentGalaxy, false);
	}
	
	public void next() {
		if (screen.isShowing())
			return;
		
		if (currentGalaxy >= galaxyCount)
			return;
		
    	currentGalaxy++;
    	
        updateGalaxyName();
        updateButtons();

		screen.changeGalaxy(currentGalaxy, true);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		float width = ScreenSize.width;
		
		// The layout is rebuilt every frame from galaxyName and the font's current scale.
		GlyphLayout layout = new GlyphLayout(font, galaxyName);
		float fontX = (width - layout.width) / 2;
		// font.draw takes the top of the text, so (135 + h) / 2 centres it vertically. For
		// example, text 40 px high gives y 87.5, and text 400 px wide on a 1080 px screen gives x
		// 340.
		float fontY = (height + layout.height) / 2;
		
		// bg
		batch.setColor(Color.WHITE);
		batch.draw(this.assets.getTextBackgroundRegion(), getX(), getY(), width, height);
		
		// title
		font.setColor(Color.WHITE);
		
		font.draw(batch, layout, getX() + fontX, getY() + fontY);
		
		// The arrows are children, so they are drawn after the background and the title and appear
		// on top.
		super.draw(batch, parentAlpha);
	}
	
}
