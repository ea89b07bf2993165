package pl.com.evdavex.starlines.levels;

/** Ustawienia animacji oraz pomocnicze zmienne animacji */
public final class MotionSettings {
	/** Czy animacja włączona */
	public boolean growing = true;
	/** Bieżąca prędkość zmiany */
	public float elapsed = 0f;
	/** Bieżąca pozycja animacji */
	public float scale = 0f;
	/** Krok zmiany pozycji */
	public float interval = 0.03f;
	/** Minimum zakresu animacji (0.5f) to tak naprawdę 50% */
	public float minScale = 0.5f;
	/** Maksimum zakresu animacji (1.5f) to tak namprawdę 150% */
	public float maxScale = 1.5f;
}
