package pl.com.evdavex.starlines.levels;

/**
 * Called once the pattern has grown in (memorizing starts) and once it has shrunk away (connecting
 * starts).
 */
public interface GameCallbacks {
  void startConnecting();

  void startMemorizing();
}
