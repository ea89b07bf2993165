package pl.com.evdavex.starlines.levels;

/** Ustawienia animacji oraz pomocnicze zmienne animacji */
public final class MotionSettings {
	/** Czy animacja włączona */
	public boolean enabled = true;
	/** Bieżąca prędkość zmiany */
	public float speed = 0f;
	/** Bieżąca pozycja animacji */
	public float position = 0f;
	/** Krok zmiany pozycji */
	public float step = 0.03f;
	/** Minimum zakresu animacji (0.5f) to tak naprawdę 50% */
	public float minScale = 0.5f;
	/** Maksimum zakresu animacji (1.5f) to tak namprawdę 150% */
	public float maxScale = 1.5f;
}
