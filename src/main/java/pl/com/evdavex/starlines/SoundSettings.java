/*
 * Wraps the beep sound and the looping music taken from Assets, together with an on/off flag
 * stored in Preferences. The constructor reads the flag, defaulting to on, but does not start the
 * music. enableSound and disableSound play or pause the music and persist the flag immediately.
 * Construction requires the manager to have finished loading both files, otherwise get throws.
 */
package pl.com.evdavex.starlines;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public final class SoundSettings implements Disposable {

	private Preferences prefs;
	private Music music;
	private String soundPrefKey = "LineMemo_SoundsOn";
	public boolean enabled;
	public Sound beep;
	public float pitch = 1f;
	public float maxPitch = 1.5f;
	
	public SoundSettings(Assets assets) {
		this.beep = assets.assets.get("Fuzzy Beep-SoundBible.com-1580329899.mp3",Sound.class);
		
		this.music = assets.assets.get("designed-to-inspire.ogg",Music.class);
		this.music.setLooping(true);
		this.music.setVolume(0.4f);
		
		this.prefs = Gdx.app.getPreferences("Preferences");
		this.enabled = this.prefs.getBoolean(this.soundPrefKey, true);
	}
	
	
	public void playBeep() {
		if(this.enabled) {
			// The beep plays at volume 0.3 and only while the flag is on. The pitch fields are not
			// used in this class.
			this.beep.play(0.3f);
		}
	}

	
	public void disableSound() {
		this.enabled = false;
		this.music.pause();
		this.prefs.putBoolean(this.soundPrefKey, false);
		// flush writes the change to storage, so the setting survives a restart.
		this.prefs.flush();
	}
	
	
	public void enableSound() {
		this.enabled = true;
		this.music.play();
		this.prefs.putBoolean(this.soundPrefKey, true);
		this.prefs.flush();
	}


	@Override
	public void dispose() {
	}
}
