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
 * Strip with the galaxy name and back/forward arrows; currentLevel here is a galaxy id from 1 to
 * levelCount.
 */
public final class LevelSelector extends Group {
	private Assets game;
	private BitmapFont font;
	private String levelName;
	private int currentLevel = 1;
	private int levelCount = 1;
	public final int topOffset = ScreenSize.height - 320;
	
	private MenuButton backButton;
	private MenuButton forwardButton;
	
	public PanelActions screen;
	SoundSettings saveData;
	
	private int buttonWidth = 124;
	private int height = 135;
	
	public LevelSelector(PanelActions screen, SoundSettings saveData, Assets game) {
		super();
		
		this.screen = screen;
		this.saveData = saveData;
		this.game = game;
		
		this.font = this.game.getLightShadowFont();
		
		this.levelCount = this.game.progress.galaxies.size;
		// The saved level is turned into the galaxy that contains it.
		this.currentLevel = this.game.progress.getGalaxyOfLevel(this.game.gamePrefs.getLevelInProgress());

		updateLevelName();
		
		setSize(ScreenSize.width, height);
		
		// The button skin that game.assets holds, on its atlas.
		Skin skin = this.game.assets.get("buttons.json", Skin.class);
		
		ButtonCallback back = new BackListener(this);
		backButton = new MenuButton(skin, "backward", back, buttonWidth, height);
		backButton.setPosition(0, 0);
		addActor(backButton);
		
		ButtonCallback forward = new ForwardListener(this);
		forwardButton = new MenuButton(skin, "forward", forward, buttonWidth, height);
		// Right-aligned: screen width minus button width.
		forwardButton.setPosition(ScreenSize.width - buttonWidth, 0);
		addActor(forwardButton);
		
		updateButtons();
	}

	/**
	 * Looks up the name by galaxy id; if no id matches, the name becomes an empty string.
	 */
	private void updateLevelName() {
		LevelRepository progress = this.game.progress;
		int level = currentLevel;
		String name = "";
		Iterator iterator = progress.galaxies.iterator();
		while (iterator.hasNext()) {
			Galaxy galaxy = (Galaxy) iterator.next();
			if (galaxy.number == level) {
				name = galaxy.name;
				break;
			}
		}
		levelName = name;
	}
	
	/**
	 * Each arrow is hidden at its end of the range, so only valid moves are shown.
	 */
	private void updateButtons() {
		if (currentLevel <= 1) {
			backButton.setVisible(false);
		} else {
			backButton.setVisible(true);
		}
		
		if (currentLevel >= levelCount) {
			forwardButton.setVisible(false);
		} else {
			forwardButton.setVisible(true);
		}
	}
	
	/**
	 * Ignored while screen.isShowing() is true, or when already at galaxy 1.
	 */
	public void previous() {
		if (screen.isShowing())
			return;
		
		if (currentLevel <= 1)
			return;
		
    	currentLevel--;
    	
        updateLevelName();
        updateButtons();
    	
		// The flag gives the direction: false for back, true for forward.
		screen.changeGalaxy(currentLevel, false);
	}
	
	public void next() {
		if (screen.isShowing())
			return;
		
		if (currentLevel >= levelCount)
			return;
		
    	currentLevel++;
    	
        updateLevelName();
        updateButtons();

		screen.changeGalaxy(currentLevel, true);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		float width = ScreenSize.width;
		
		// Centres the name; font y is the top of the text, e.g. (135 + 40) / 2 = 87.5 for text 40
		// high.
		GlyphLayout layout = new GlyphLayout(font, levelName);
		float fontX = (width - layout.width) / 2;
		float fontY = (height + layout.height) / 2;
		
		// bg
		batch.setColor(Color.WHITE);
		batch.draw(this.game.getTextBackgroundRegion(), getX(), getY(), width, height);
		
		// title
		font.setColor(Color.WHITE);
		
		font.draw(batch, layout, getX() + fontX, getY() + fontY);
		
		// Buttons are drawn last, so they sit above the background and title.
		super.draw(batch, parentAlpha);
	}
	
}
